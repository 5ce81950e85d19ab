package app.filtering;

import cards.CardAdapter;
import cards.RouteHost;

import com.allevan.lorroren.filtering.FilteringInfoResponse;
import com.allevan.lorroren.filtering.FilteringManager;

import app.navigation.RouteAwareView;

import kotlin.Unit;

/**
 * Mode-dispatched lambda holding a receiver in target and a second captured value.
 */
public final class FilterStateFunction implements kotlin.jvm.functions.Function1 {

    public final int mode;

    public final Object target;
    public final Object captured;

    public FilterStateFunction(int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.target = obj;
        this.captured = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                FilteringInfoResponse.FilterState.Selection it = (FilteringInfoResponse.FilterState.Selection) obj;
                FilteringManager this$0 = (FilteringManager) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                String $filterId = (String) this.captured;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($filterId, "$filterId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Records the given selection for the captured filter id.
                this$0.updateFilter(new FilteringInfoResponse.FilterState($filterId, it));
                return Unit.INSTANCE;
            }

            default:
                CardAdapter.RouteEvent it2 = (CardAdapter.RouteEvent) obj;
                RouteAwareView this$02 = (RouteHost) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                androidx.fragment.app.Fragment $origin = (androidx.fragment.app.Fragment) this.captured;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($origin, "$origin");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                // Opens the event's link relative to the captured origin.
                this$02.openRouteLink($origin, it2.link);
                return Unit.INSTANCE;
        }
    }
}
