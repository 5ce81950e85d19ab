/*
 * Mode 0 sends a Cleared selection to a filtering manager for every filter id in a list. Mode 1
 * adapts a View click into a call of a no-argument callback. Because default shares case 0, any
 * mode other than 1 takes the clearing path.
 */
package app.filtering;

import android.view.View;

import com.allevan.lorroren.filtering.FilteringInfoResponse;
import com.allevan.lorroren.filtering.FilteringManager;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;


/**
 * Dispatches on mode to one of several unrelated one-argument lambdas; target is the captured
 * receiver and must match the type that mode casts it to, or a ClassCastException follows.
 * Modes 2, 3, 4 and the last wait in FilterDispatchFunctionUnusedKinds.
 */
public final class FilterDispatchFunction implements kotlin.jvm.functions.Function1 {

    public final int mode;

    public final Object target;

    public FilterDispatchFunction(Object obj, int i2) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int selector = this.mode;
        Object target = this.target;
        switch (selector) {
            default:
            case 0: {
                List list = (List) obj;
                FilteringManager this$0 = (FilteringManager) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                // Each id becomes its own updateFilter call, in list order. An empty list makes no
                // calls, and a duplicated id is cleared twice.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    this$0.updateFilter(new FilteringInfoResponse.FilterState((String) it.next(),
                            FilteringInfoResponse.FilterState.Selection.Cleared.INSTANCE));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View it2 = (View) obj;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                // The clicked view is only checked. The callback runs with no arguments and its
                // result is dropped.
                onClick.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
