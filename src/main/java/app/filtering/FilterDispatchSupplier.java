package app.filtering;

import A4.A_2;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import com.allevan.lorroren.filtering.FilteringInfoResponse;
import com.allevan.lorroren.filtering.FilteringManager;
import com.allevan.lorroren.filtering.FilteringPredicate;

import kotlin.Unit;

import tickets.TicketsCoroutine;
import tickets.TicketsFragment;

/**
 * Mode-dispatched zero-argument lambda; target must be the type the chosen mode casts it to.
 */
public final class FilterDispatchSupplier implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final Object target;

    public FilterDispatchSupplier(Object obj, int i2) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed = null;

        Object obj = this.target;
        switch (this.mode) {
            case 0: {
                FilteringManager this$0 = (FilteringManager) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A new holder is built on every call and seeded with the computed predicate, or
                // null when the manager has no info yet.
                MutableSharedFlow a2 = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
                FilteringInfoResponse d2 = this$0.getInfo();
                a2.h(d2 != null ? d2.predicate.compute(d2.states) : filteringPredicateComputed);
                return a2;
            }
            default:
                Jc.k_2<Object>[] jVarArr = TicketsFragment.delegatedProperties;
                TicketsFragment this$02 = (TicketsFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Launches the tickets coroutine in the fragment's scope and returns unit at once.
                BuildersKt.launch(A_2.q(this$02), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TicketsCoroutine(this$02, null));
                return Unit.INSTANCE;
        }
    }
}
