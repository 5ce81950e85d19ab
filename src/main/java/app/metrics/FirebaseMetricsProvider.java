/*
 * Connects the app's event and lifecycle hooks to Firebase Analytics. A FirebaseProvider supplies
 * both the analytics instance and the current project. logEvent copies the parameters into a
 * Bundle of strings keyed by each key's name. onActivityStarted refreshes a user property, and
 * onActivityStopped does nothing.
 */
package app.metrics;

import aggregators.LifecycleAggregator;
import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;

import android.os.Bundle;

import java.util.Map;

import tracking.EventProvider;

/**
 * The Firebase Analytics back-end of the metrics service: logs the app's events with their
 * parameters, and when a screen starts sets the user property "project" to the project it shows.
 */
public final class FirebaseMetricsProvider implements EventProvider, LifecycleAggregator {
    public final FirebaseProvider provider;

    public FirebaseMetricsProvider(FirebaseProvider provider) {
        this.provider = provider;
    }

    @Override
    public void logEvent(AnalyticsEvent event, Map<AnalyticsKey, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<AnalyticsKey, String> param : params.entrySet()) {
            // Keys that share a string name overwrite each other in the bundle, and the later
            // entry wins.
            bundle.putString(param.getKey().getKey(), param.getValue());
        }
        // Firebase takes event names of letters, digits and underscores only: the app's
        // "area/action" names are logged as "area_action".
        provider.getAnalytics().logEvent(event.getName().replace('/', '_'), bundle);
    }

    @Override
    public void onActivityStarted() {
        // The user may have switched to another project's content while away; no content clears it.
        provider.getAnalytics().setUserProperty("project", provider.getProject());
    }

    @Override
    public void onActivityStopped() {
        // Firebase ends the session by itself once the app stays in the background.
    }
}
