/*
 * Connects subscribers and listeners to their targets: it subscribes a rollouts event target to
 * the remote config service and adds analytics listeners through an AnalyticsHub.
 */
package app.analytics3;

import breadcrumbs.AnalyticsConnector;
import breadcrumbs.AnalyticsListener;
import breadcrumbs.NoopConnector;

import interop.RemoteConfigService;

import rolloutevents.RolloutsEvent;

import deferred.DeferredRegistry;
import deferred.Provider;

import android.util.Log;

// Shared callback: target is a rollouts subscriber or an AnalyticsHub, depending on the interface used.
public final class RolloutsListenerRegistrar implements AnalyticsConnector, DeferredRegistry.Registrant {
    public final Object target;

    public RolloutsListenerRegistrar(Object obj) {
        this.target = obj;
    }

    @Override // deferred.DeferredRegistry.Registrant
    public void registerRolloutsSubscriber(Provider provider) {
        ((RemoteConfigService) provider.get()).subscribe((RolloutsEvent) target);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override // breadcrumbs.AnalyticsConnector
    public void addListener(AnalyticsListener analyticsListener) {
        Object obj = target;
        AnalyticsHub analyticsHub = (AnalyticsHub) obj;
        // Locking the hub makes the no-op check and the queueing one atomic step against other
        // code that holds the same monitor.
        synchronized (analyticsHub) {
            if (((AnalyticsHub) obj).delegate instanceof NoopConnector) {
                ((AnalyticsHub) obj).pendingListeners.add(analyticsListener);
            }
            ((AnalyticsHub) obj).delegate.addListener(analyticsListener);
        }
    }
}
