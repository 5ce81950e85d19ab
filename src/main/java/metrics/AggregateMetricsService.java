package metrics;

import builders.CoroutineBuilders;

import tracking.EventProvider;
import aggregators.LifecycleAggregator;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import dispatch.ServiceScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.CollectionUtils;

import analytics.EventPayload;

/**
 * Fans lifecycle callbacks and tracked events out to every registered aggregator.
 */
public final class AggregateMetricsService implements ContentRepository {
    public final List<EventProvider> aggregators;
    public final CoroutineScope scope;

    public AggregateMetricsService(ArrayList aggregators, ServiceScope scope) {
        this.aggregators = aggregators;
        this.scope = scope;
    }

    @Override
    public final void onActivityStarted(Context activityContext) {
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        // Every aggregator must be a LifecycleAggregator, or this cast throws ClassCastException.
        Iterator it = CollectionUtils.toArrayList((Iterable) this.aggregators).iterator();
        while (it.hasNext()) {
            ((LifecycleAggregator) it.next()).onActivityStarted();
        }
    }

    @Override
    public final void track(EventPayload metrics) {
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        // Delivery runs in a coroutine launched on the service scope, so this call does not wait
        // for aggregators to receive the payload.
        CoroutineBuilders.launch$default(this.scope, null, null, new TrackMetricsCoroutine(this, metrics, null), 3);
    }

    @Override
    public final void onActivityStopped(Context activityContext) {
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        // Same rule as onActivityStarted: each element is cast to LifecycleAggregator.
        Iterator it = CollectionUtils.toArrayList((Iterable) this.aggregators).iterator();
        while (it.hasNext()) {
            ((LifecycleAggregator) it.next()).onActivityStopped();
        }
    }
}
