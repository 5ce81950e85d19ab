/*
 * Runs when an image widget is tapped. It reports a widget tap event carrying the widget's
 * analytics id and the screen name, with the ad id passed as null. It then navigates to the
 * captured route from the captured origin. All inputs are captured once in the constructor.
 */
package unnamed;

import app.analytics.WidgetAnalyticsKt;
import app.analytics.WidgetEventAnalytics;

import Cc.n_2;

import app.events2.WidgetEventsKt;

import K1.j_2;

import events.AnalyticsEvent;

import metrics.ContentRepository;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.navigation.route.RouteController;
import com.allevan.lorroren.widgets.initializer.ImageWidgetParameters;

import oc.E_2;

public final class ImageWidgetTapAction implements Bc.a_2 {

    public final ContentRepository metrics;

    public final ImageWidgetParameters params;

    public final String screenName;

    public final RouteController routeController;

    public final Route route;

    public final j_2 origin;

    public ImageWidgetTapAction(ContentRepository metrics, ImageWidgetParameters params, String screenName, RouteController routeController, Route route, j_2 origin) {
        this.metrics = metrics;
        this.params = params;
        this.screenName = screenName;
        this.routeController = routeController;
        this.route = route;
        this.origin = origin;
    }

    @Override
    public final Object a() {
        ContentRepository metrics = this.metrics;
        n_2.e(metrics, "$metrics");
        ImageWidgetParameters params = this.params;
        n_2.e(params, "$params");
        String screenName = this.screenName;
        n_2.e(screenName, "$screenName");
        RouteController routeController = this.routeController;
        n_2.e(routeController, "$routeController");
        Route route = this.route;
        n_2.e(route, "$it");
        j_2 origin = this.origin;
        n_2.e(origin, "$origin");
        // The event comes from WidgetEventsKt.widgetTapEvent, not from a literal name as in the
        // card ad tap, and the widget type is "image_widget".
        metrics.track(new WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(AnalyticsEvent.Companion), WidgetAnalyticsKt.buildWidgetAnalytics("image_widget", params.analytics.id, screenName, null)));
        // Navigation runs only after tracking and takes a Route object, where the card ad opens a
        // plain link string.
        routeController.navigate(route, origin);
        return E_2.a;
    }
}
