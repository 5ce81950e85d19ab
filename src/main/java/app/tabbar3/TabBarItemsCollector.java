/*
 * Acts as a Flow whose source field holds a different type in each mode: an array of Flow in mode
 * 0 and a single Flow otherwise. collect passes the downstream collector into the chosen path. It
 * returns COROUTINE_SUSPENDED when that path suspends and Unit when the path completes.
 */
package app.tabbar3;

import accounts.AccountFlowCollector;
import base.Unit;
import continuations.CoroutineSingletons;
import coroutines.Continuation;
import flow.Flow;
import flow.FlowCollector;
import operators.Combine;

/**
 * Mode 0 combines an array of flows into tab bar items; any other mode collects
 * the single source flow through an account collector.
 */
public final class TabBarItemsCollector implements Flow {
    public final int mode;
    public final Object source;

    /**
     * Arguments come in the order (source, mode), the opposite of the field order.
     */
    public TabBarItemsCollector(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Flow[] flowArr = (Flow[]) this.source;
                // TabBarItemsProvider gives combine a fresh array with one slot per flow, and
                // TabBarItemsCombiner turns the filled array into what reaches the collector.
                Object combine = Combine.combine(new TabBarItemsProvider(flowArr), new TabBarItemsCombiner(3, null), flowCollector, continuation, flowArr);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The suspension marker must pass through unchanged so the caller's coroutine can
                // resume later; any other result is reported as Unit.
                if (combine != coroutineSingletons) {
                    combine = Unit.INSTANCE;
                }
                return combine == coroutineSingletons ? combine : Unit.INSTANCE;
            default:
                // The wrapper sits between the source and the downstream collector, so every value
                // reaches the collector through AccountFlowCollector.
                AccountFlowCollector accountFlowCollector = new AccountFlowCollector<>(flowCollector);
                Object collect = ((Flow) this.source).collect(accountFlowCollector, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != coroutineSingletons2) {
                    collect = Unit.INSTANCE;
                }
                return collect == coroutineSingletons2 ? collect : Unit.INSTANCE;
        }
    }
}
