/*
 * Satisfies the Assembly interface with no bindings of its own: resolveDependencies hands
 * everything to the shared default, and register adds nothing to the host.
 */
package app.integration;

import scope.ComponentContext;
import registry.AutomationHost;
import app.di2.Assembly;

/**
 * Assembly for the event platform's integration, included by AppModule. Nothing in the app resolves
 * a type of its own from the graph, so it binds nothing.
 */
public final class IntegrationModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(AutomationHost registrar) {
    }
}
