package deferredcommand;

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
    }
}
