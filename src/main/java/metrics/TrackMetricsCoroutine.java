/*
 * Coroutine body launched by AggregateMetricsService.track. It captures the service and one
 * payload, and invokeSuspend offers that payload to every aggregator. create builds a fresh
 * instance with the same captures for each start, and invoke runs create and then invokeSuspend
 * directly.
 */
package metrics;

import functions.BindingFactory;

import tracking.EventProvider;

import analytics.EventPayload;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.allevan.core.metrics.service.ConcreteAggregateMetricsService$track$1", f = "AggregateMetricsService.kt", l = {}, m = "invokeSuspend")
public final class TrackMetricsCoroutine extends SuspendLambda implements BindingFactory<Object, Object, Object> {
    public final EventPayload $metrics;
    public final AggregateMetricsService this$0;

    public TrackMetricsCoroutine(AggregateMetricsService aggregateMetricsService, EventPayload eventPayload, Continuation<? super TrackMetricsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = aggregateMetricsService;
        this.$metrics = eventPayload;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TrackMetricsCoroutine(this.this$0, this.$metrics, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The scope passed in as value is not stored; only the captured service and payload carry
        // over into the new instance.
        return ((TrackMetricsCoroutine) (Object) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // Walks the service's list directly in list order, unlike the lifecycle callbacks, which
        // copy it; nothing here suspends, so the body finishes in one call.
        for (EventProvider aggregator : this.this$0.aggregators) {
            EventPayload payload = this.$metrics;
            // The instanceof test fails only for a null payload.
            if (payload instanceof EventPayload) {
                payload.track(aggregator);
            }
        }
        return Unit.INSTANCE;
    }
}
