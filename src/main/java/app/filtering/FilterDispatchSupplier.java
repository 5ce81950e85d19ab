package app.filtering;

import A4.A_2;

import B.B_2;

import ae.b0_2;
import ae.d0_2;

import com.allevan.lorroren.filtering.FilteringInfoResponse;
import com.allevan.lorroren.filtering.FilteringManager;
import com.allevan.lorroren.filtering.FilteringPredicate;

import oc.E_2;

import tickets.TicketsCoroutine;
import tickets.TicketsFragment;

/**
 * Mode-dispatched zero-argument lambda; target must be the type the chosen mode casts it to.
 */
public final class FilterDispatchSupplier implements Bc.a_2 {

    public final int mode;

    public final Object target;

    public FilterDispatchSupplier(Object obj, int i2) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public final Object a() {
        FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed = null;

        Object obj = this.target;
        switch (this.mode) {
            case 0: {
                FilteringManager this$0 = (FilteringManager) obj;
                Cc.n_2.e(this$0, "this$0");
                // A new holder is built on every call and seeded with the computed predicate, or
                // null when the manager has no info yet.
                b0_2 a2 = d0_2.b(1, 0, null, 6);
                FilteringInfoResponse d2 = this$0.getInfo();
                a2.h(d2 != null ? d2.predicate.compute(d2.states) : filteringPredicateComputed);
                return a2;
            }
            default:
                Jc.k_2<Object>[] jVarArr = TicketsFragment.delegatedProperties;
                TicketsFragment this$02 = (TicketsFragment) obj;
                Cc.n_2.e(this$02, "this$0");
                // Launches the tickets coroutine in the fragment's scope and returns unit at once.
                B_2.y(A_2.q(this$02), null, null, new TicketsCoroutine(this$02, null), 3);
                return E_2.a;
        }
    }
}
