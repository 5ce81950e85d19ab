/*
 * Runs a row click chosen by an integer kind over two captured values. Kind 0 passes a card to its
 * fragment's favourite handler, and every other kind opens a schedule row's stage detail page
 * through a ScheduleRouter.
 */
package app.schedule;

import app.analytics2.ScheduleRouter;
import app.schedule3.ScheduleItemViewData;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.navigation.route.RouteNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import navigation.DeepLinkResolver;

import pc.v_2;

import android.view.View;

import java.util.List;

// The kinds R8 merged into ScheduleItemClickHandler whose owners are not in the build: kind 0 (a
// card's favourite toggle, ScheduleFragment.favoriteHandler, which no ScheduleFragment in the tree
// has; nothing constructs this kind) and the default (a row's stage link, ScheduleRouter); moved
// here, out of the build, until they come in.
final class ScheduleItemClickHandlerUnusedKinds {
    /**
     * first and second are read differently by kind: as fragment and card for kind 0, and as list
     * and router otherwise.
     */
    final Object first = null;

    final Object second = null;

    Object invoke(int kind, View view) {
        switch (kind) {
            case 0:
                ScheduleFragment scheduleFragment = (ScheduleFragment) this.first;
                // Each captured value is checked before use; a null one throws instead of reaching
                // the handler.
                Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
                ListItem.Card card = (ListItem.Card) this.second;
                Intrinsics.checkNotNullParameter(card, "$data");
                Intrinsics.checkNotNullParameter(view, "it");
                scheduleFragment.favoriteHandler.invoke(card);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here and expects a List and a ScheduleRouter.
            default:
                List list = (List) this.first;
                Intrinsics.checkNotNullParameter(list, "$this_with");
                ScheduleRouter scheduleRouter = (ScheduleRouter) this.second;
                Intrinsics.checkNotNullParameter(scheduleRouter, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // stageDetailLink is taken from the ScheduleItemViewData that v_2.L gives for the
                // list.
                String link = ((ScheduleItemViewData) v_2.L(list)).stageDetailLink;
                // A missing stage link makes the click do nothing.
                if (link != null) {
                    // The deep link resolver and route navigator are read through getValue() at
                    // click time, and resolveRoute gets null as its second argument.
                    Route resolveRoute = ((DeepLinkResolver) scheduleRouter.deepLinkResolver.getValue()).resolveRoute(link, null);
                    // A link that resolves to no route also does nothing.
                    if (resolveRoute != null) {
                        // navigate is reached through DefaultImpls, Kotlin's holder for an
                        // interface's default methods. It gets the router as the source, and false
                        // and 12 as its remaining arguments.
                        RouteNavigator.DefaultImpls.navigate((RouteNavigator) scheduleRouter.routeNavigator.getValue(), resolveRoute, scheduleRouter, false, 12);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
