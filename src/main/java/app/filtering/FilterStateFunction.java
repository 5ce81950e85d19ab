/*
 * Records a filter selection on a filtering manager by pairing the captured filter id with the
 * selection passed in and handing the new FilterState to updateFilter. Because default shares case
 * 0, every mode takes this path, so target must be a FilteringManager and captured a String.
 */
package app.filtering;

import com.allevan.lorroren.filtering.FilteringInfoResponse;
import com.allevan.lorroren.filtering.FilteringManager;

import kotlin.Unit;

/**
 * Mode-dispatched lambda holding a receiver in target and a second captured value.
 * Mode 0 records a filter's selection; the other kind waits in FilterStateFunctionUnusedKinds.
 */
public final class FilterStateFunction implements kotlin.jvm.functions.Function1 {

    public final int mode;

    public final Object target;
    public final Object captured;

    /**
     * Arguments are ordered mode, receiver, captured value, unlike the sibling dispatch classes,
     * which take the receiver first and the mode last.
     */
    public FilterStateFunction(int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.target = obj;
        this.captured = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            default:
            case 0: {
                FilteringInfoResponse.FilterState.Selection it = (FilteringInfoResponse.FilterState.Selection) obj;
                FilteringManager this$0 = (FilteringManager) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                String $filterId = (String) this.captured;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($filterId, "$filterId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                this$0.updateFilter(new FilteringInfoResponse.FilterState($filterId, it));
                return Unit.INSTANCE;
            }
        }
    }
}
