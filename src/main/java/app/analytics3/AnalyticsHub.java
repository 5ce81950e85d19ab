/*
 * Holds the analytics connector and event sink in volatile fields. They start as placeholders and
 * can be replaced from other threads once the deferred analytics API becomes available.
 */
package app.analytics3;

import breadcrumbs.AnalyticsConnector;
import breadcrumbs.AnalyticsListener;
import breadcrumbs.NoopConnector;

import events.EventSink;

import deferred.DeferredRegistry;

import connector.AnalyticsApi;

import components.AvailabilityHandler;
import components.OptionalComponent;

import app.internal.util.CompatHelper;

import java.util.ArrayList;

public final class AnalyticsHub {
    public volatile AnalyticsConnector delegate;
    public volatile EventSink eventSink;
    // Listeners added while the delegate is still the no-op connector.
    public final ArrayList<AnalyticsListener> pendingListeners;

    public AnalyticsHub(DeferredRegistry<AnalyticsApi> deferred) {
        this.delegate = new NoopConnector();
        this.eventSink = new CompatHelper(2);
        this.pendingListeners = new ArrayList<>();
        ((OptionalComponent) deferred).onAvailable(new AvailabilityHandler(this));
    }
}
