package metrics;


import tracking.EventProvider;
import aggregators.LifecycleAggregator;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import analytics.EventPayload;

/**
 * Fans activity lifecycle events and tracked payloads out to a list of aggregators, kept as the
 * constructor received it. Lifecycle callbacks run synchronously on the caller's thread, while
 * track hands the work to a coroutine in the supplied scope and returns at once.
 */
public final class AggregateMetricsService implements ContentRepository {
    public final List<EventProvider> aggregators;
    public final CoroutineScope scope;

    public AggregateMetricsService(ArrayList aggregators, CoroutineScope scope) {
        this.aggregators = aggregators;
        this.scope = scope;
    }

    @Override
    public final void onActivityStarted(Context activityContext) {
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        // Iterates a copy of the list, so changes to the list during the loop do not disturb
        // iteration; each element must be a LifecycleAggregator or the cast throws.
        Iterator it = CollectionsKt.toMutableList((Iterable) this.aggregators).iterator();
        while (it.hasNext()) {
            ((LifecycleAggregator) it.next()).onActivityStarted();
        }
    }

    @Override
    public final void track(EventPayload metrics) {
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        // Launched with default start and no extra context, so the scope's dispatcher decides
        // where TrackMetricsCoroutine runs; a failure surfaces through the scope, not to the
        // caller of track.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackMetricsCoroutine(this, metrics, null));
    }

    @Override
    public final void onActivityStopped(Context activityContext) {
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        Iterator it = CollectionsKt.toMutableList((Iterable) this.aggregators).iterator();
        while (it.hasNext()) {
            ((LifecycleAggregator) it.next()).onActivityStopped();
        }
    }
}
