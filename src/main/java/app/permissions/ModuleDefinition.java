package app.permissions;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import registry.AutomationHost;
import app.di.container.ComponentScope;
import scope.ComponentContext;
import app.di2.Assembly;
import permissions.PermissionManager;
import kotlin.Unit;

public final class ModuleDefinition implements Assembly {
    @Override
    public void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // PermissionManager is bound once per app as a singleton. Kind 0 of BindingFactory builds
        // the PermissionManager that serves it.
        registrar.bind(Reflection.getOrCreateKotlinClass(PermissionManager.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingFactory(0));
    }
}
