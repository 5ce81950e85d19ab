package app.remotestate;

import app.bindings.ServiceBindings;
import notification.PushRegistrar;
import kotlin.jvm.internal.Reflection;
import scope.ComponentContext;
import app.di.container.ComponentScope;
import registry.AutomationHost;
import app.di2.Assembly;
import kotlin.Unit;

public final class RemoteStateModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(AutomationHost registrar) {
        // The argument 4 selects which factory ServiceBindings supplies.
        ServiceBindings factory = new ServiceBindings(4);
        Unit unit = Unit.INSTANCE;
        // Registered as a singleton, so the whole app shares one dispatcher and one map of project
        // dispatchers.
        registrar.bind(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), ComponentScope.SINGLETON, unit, factory);
        // ServiceBindings kind 2 builds the push registrar (PushRegistrarImpl), which registers the
        // device's push token with the backend; a singleton, so its watch jobs start once.
        registrar.bind(Reflection.getOrCreateKotlinClass(PushRegistrar.class), ComponentScope.SINGLETON, unit, new ServiceBindings(2));
    }
}
