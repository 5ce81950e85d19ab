/*
 * Handles a card's route event by having a route host open the event's link relative to a captured
 * fragment. Every mode goes to the same branch: the host comes from the target, the fragment from
 * the captured value and the event from the last argument. All three are null-checked before the
 * link is opened.
 */
package app.filtering;

import cards.CardAdapter;
import cards.RouteHost;

import app.navigation.RouteAwareView;

import kotlin.Unit;

// The kind R8 merged into FilterStateFunction that nothing in the tree constructs: a card's route
// event opened from its host (cards.CardAdapter and cards.RouteHost are not in the tree); moved
// here, out of the build, until its owner comes in. FilterStateFunction keeps mode 0, a filter's
// selection recorded in its FilteringManager.
final class FilterStateFunctionUnusedKinds {
    static Object invoke(int mode, Object target, Object captured, Object obj) {
        switch (mode) {
            default:
                CardAdapter.RouteEvent it2 = (CardAdapter.RouteEvent) obj;
                RouteAwareView this$02 = (RouteHost) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                androidx.fragment.app.Fragment $origin = (androidx.fragment.app.Fragment) this.captured;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($origin, "$origin");
                // The event is checked last, after both captured values, so a null host or
                // fragment is reported before a null event.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                // Opens the event's link relative to the captured origin.
                this$02.openRouteLink($origin, it2.link);
                return Unit.INSTANCE;
        }
    }
}
