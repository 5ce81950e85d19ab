/*
 * Handles a tap on a card ad widget. It first sends an "ad_tap" analytics event with the widget's
 * extras for the screen, then opens the stored route from the originating fragment. The widget,
 * parameters, screen name, route and fragment are captured at construction, and CardAdWidget.bind
 * builds this listener only when the parameters carry a tap route.
 */
package dorvanix;

import kotlin.jvm.functions.Function1;

import app.analytics.WidgetEventAnalytics;
import kotlin.jvm.internal.Intrinsics;

import di.AppComponent;

import androidx.fragment.app.Fragment;

import android.view.MotionEvent;

import com.allevan.lorroren.widgets.initializer.CardAdWidgetLayoutParameters;

import kotlin.Unit;

import dispatch.ActionDispatcher;

import analytics.AnalyticsEvent;

public final class CardAdTapListener implements Function1 {
    public final Fragment origin;
    public final CardAdWidgetLayoutParameters params;
    public final String screenName;
    public final String onTapRoute;
    public final CardAdWidget widget;

    public CardAdTapListener(CardAdWidget cardAdWidget, CardAdWidgetLayoutParameters cardAdWidgetLayoutParameters, String screen, String route, Fragment fragment) {
        this.origin = fragment;
        this.params = cardAdWidgetLayoutParameters;
        this.screenName = screen;
        this.onTapRoute = route;
        this.widget = cardAdWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        CardAdWidgetLayoutParameters cardAdWidgetLayoutParameters = this.params;
        // These checks run before anything is sent, so a null captured value or a null event
        // throws before any analytics or navigation.
        Intrinsics.checkNotNullParameter(cardAdWidgetLayoutParameters, "$params");
        String screen = this.screenName;
        Intrinsics.checkNotNullParameter(screen, "$screenName");
        String route = this.onTapRoute;
        Intrinsics.checkNotNullParameter(route, "$onTapRoute");
        Intrinsics.checkNotNullParameter(this.origin, "$origin");
        Intrinsics.checkNotNullParameter(motionEvent, "it");
        // The tap event is sent before the route is opened, using the same extras builder as the
        // impression event in bind.
        ActionDispatcher.dispatch(AppComponent.getInstance(), new WidgetEventAnalytics(new AnalyticsEvent("ad_tap"), this.widget.buildAnalyticsExtras(cardAdWidgetLayoutParameters, screen)));
        this.widget.openRouteLink(this.origin, route);
        // Returns Unit because the Function1 contract needs a return value even though the result
        // carries nothing.
        return Unit.INSTANCE;
    }
}
