package deferredcommand;

import app.di.bindings.BindingFactory;
import app.di.container.ComponentScope;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import scope.ComponentContext;
import registry.AutomationHost;
import app.di2.Assembly;

/**
 * Core assembly for the deferred commands, installed by CoreModule.
 */
public final class DeferredCommandModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(AutomationHost registrar) {
        // A singleton: one service holds the commands bound as DeferredCommand and runs them each
        // time the app comes to the foreground.
        registrar.bind(Reflection.getOrCreateKotlinClass(DeferredCommandService.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingFactory(1));
    }
}
