/*
 * Builds, for mode 0, a shared flow with a replay of one whose value is the predicate a filtering
 * manager computes from its current info, and returns null for every other mode. The manager comes
 * in as the untyped argument and is cast and null-checked before use, so an argument of the wrong
 * type throws ClassCastException and a null one fails the Kotlin null check.
 */
package app.filtering;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import com.allevan.lorroren.filtering.FilteringInfoResponse;
import com.allevan.lorroren.filtering.FilteringManager;
import com.allevan.lorroren.filtering.FilteringPredicate;

// The kind R8 merged into FilterDispatchSupplier that nothing in the tree constructs: kind 0 (a
// filtering manager's predicate holder); moved here, out of the build, until its owner comes in.
// FilterDispatchSupplier keeps kind 1, the tickets screen's confirmed logout, as its default.
final class FilterDispatchSupplierUnusedKinds {
    static Object invoke(int mode, Object obj) {
        FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed = null;
        switch (mode) {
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
        }
        // Any mode other than 0, including negative numbers, falls through to this null.
        return null;
    }
}
