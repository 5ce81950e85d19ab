/*
 * An Assembly that contributes nothing of its own: resolveDependencies only hands the context to
 * Assembly.Defaults.resolveDefault.
 */
package app.tracking;

import scope.ComponentContext;
import registry.AutomationHost;
import app.di2.Assembly;

/**
 * Assembly for tracking, included by AppModule. The metrics service the app resolves
 * (AggregateMetricsService, as tracking.ContentRepository) is bound by app.registration.ServiceModule
 * with its Firebase provider, so it binds nothing.
 */
public final class TrackingModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }

    /**
     * Registers nothing, so the registrar is left exactly as it was passed in.
     */
    @Override
    public final void register(AutomationHost registrar) {
    }
}
