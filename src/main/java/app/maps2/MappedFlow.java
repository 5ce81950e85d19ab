/*
 * Collects its source through a collector wrapper chosen by index. Index 0 wraps the downstream
 * collector in a MyLocationFilter, with the argument as MyLocationData. Every other index wraps it
 * in an AuthorizedTabItemsFlow, with the argument as a ConditionSource.
 */
package app.maps2;

import app.base.Unit;
import app.continuations.Continuation;
import app.flow.Flow;
import app.flow.FlowCollector;
import app.suspension.CoroutineSingletons;
import app.tabbar3.AuthorizedTabItemsFlow;

import com.allevan.maps.common.IsInMyLocationsCondition;

import conditions.ConditionSource;

/** Collects the source flow through a wrapping collector chosen by index. */
public final class MappedFlow implements Flow {
    public final Object argument;
    public final Flow source;
    public final int index;

    public MappedFlow(Flow source, Object argument, int i) {
        this.index = i;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.index) {
            case 0:
                // The argument's type must match the index, or this cast throws
                // ClassCastException.
                MyLocationFilter flowCollector = new MyLocationFilter(
                    collector,
                    (IsInMyLocationsCondition.MyLocationData) this.argument
                );
                Object o = this.source.collect(flowCollector, continuation);
                // If the source suspends, the COROUTINE_SUSPENDED marker is passed up so the
                // caller suspends too. Otherwise collection has finished and Unit.a is returned.
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.a;

            default:
                AuthorizedTabItemsFlow flowCollector2 = new AuthorizedTabItemsFlow(
                    collector,
                    (ConditionSource) this.argument
                );
                Object o2 = this.source.collect(flowCollector2, continuation);
                return o2 == CoroutineSingletons.COROUTINE_SUSPENDED ? o2 : Unit.a;
        }
    }
}
