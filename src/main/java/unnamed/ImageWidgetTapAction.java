package unnamed;

import app.analytics.WidgetAnalyticsKt;
import app.analytics.WidgetEventAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.events2.WidgetEventsKt;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsEvent;

import metrics.ContentRepository;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.navigation.route.RouteController;
import com.allevan.lorroren.widgets.initializer.ImageWidgetParameters;

import kotlin.Unit;

/**
 * Tap handler for an image widget: records a tap event without an ad id and then navigates to the
 * configured route.
 */
public final class ImageWidgetTapAction implements kotlin.jvm.functions.Function0 {

    public final ContentRepository metrics;

    public final ImageWidgetParameters params;

    public final String screenName;

    public final RouteController routeController;

    public final Route route;

    public final Fragment origin;

    public ImageWidgetTapAction(ContentRepository metrics, ImageWidgetParameters params, String screenName, RouteController routeController, Route route, Fragment origin) {
        this.metrics = metrics;
        this.params = params;
        this.screenName = screenName;
        this.routeController = routeController;
        this.route = route;
        this.origin = origin;
    }

    @Override
    public final Object invoke() {
        ContentRepository metrics = this.metrics;
        Intrinsics.checkNotNullParameter(metrics, "$metrics");
        ImageWidgetParameters params = this.params;
        Intrinsics.checkNotNullParameter(params, "$params");
        String screenName = this.screenName;
        Intrinsics.checkNotNullParameter(screenName, "$screenName");
        RouteController routeController = this.routeController;
        Intrinsics.checkNotNullParameter(routeController, "$routeController");
        Route route = this.route;
        Intrinsics.checkNotNullParameter(route, "$it");
        Fragment origin = this.origin;
        Intrinsics.checkNotNullParameter(origin, "$origin");
        // The event is tracked before navigation, so it is recorded even if navigation throws.
        metrics.track(new WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(AnalyticsEvent.Companion), WidgetAnalyticsKt.buildWidgetAnalytics("image_widget", params.analytics.id, screenName, null)));
        routeController.navigate(route, origin);
        return Unit.INSTANCE;
    }
}
