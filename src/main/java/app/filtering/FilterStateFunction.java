package app.filtering;

import cards.CardAdapter;
import cards.RouteHost;

import com.allevan.lorroren.filtering.FilteringInfoResponse;
import com.allevan.lorroren.filtering.FilteringManager;

import app.navigation.RouteAwareView;

import oc.E_2;

/**
 * Mode-dispatched lambda holding a receiver in target and a second captured value.
 */
public final class FilterStateFunction implements Bc.l_2 {

    public final int mode;

    public final Object target;
    public final Object captured;

    public FilterStateFunction(int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.target = obj;
        this.captured = obj2;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.mode) {
            case 0: {
                FilteringInfoResponse.FilterState.Selection it = (FilteringInfoResponse.FilterState.Selection) obj;
                FilteringManager this$0 = (FilteringManager) this.target;
                Cc.n_2.e(this$0, "this$0");
                String $filterId = (String) this.captured;
                Cc.n_2.e($filterId, "$filterId");
                Cc.n_2.e(it, "it");
                // Records the given selection for the captured filter id.
                this$0.updateFilter(new FilteringInfoResponse.FilterState($filterId, it));
                return E_2.a;
            }

            default:
                CardAdapter.RouteEvent it2 = (CardAdapter.RouteEvent) obj;
                RouteAwareView this$02 = (RouteHost) this.target;
                Cc.n_2.e(this$02, "this$0");
                K1.j_2 $origin = (K1.j_2) this.captured;
                Cc.n_2.e($origin, "$origin");
                Cc.n_2.e(it2, "it");
                // Opens the event's link relative to the captured origin.
                this$02.openRouteLink($origin, it2.link);
                return E_2.a;
        }
    }
}
