package unnamed;

import app.analytics.WidgetAnalyticsKt;
import app.analytics.WidgetEventAnalytics;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsEvent;

import metrics.ContentRepository;

import com.allevan.lorroren.navigation.route.RouteController;
import com.allevan.lorroren.widgets.initializer.CardAdWidgetLayoutParameters;

import kotlin.Unit;

/**
 * Tap handler for a card ad: records an "ad_tap" event and then opens the ad's link from the given
 * origin.
 */
public final class CardAdTapAction implements kotlin.jvm.functions.Function0 {

    public final ContentRepository metrics;

    public final CardAdWidgetLayoutParameters params;

    public final String screenName;

    public final RouteController routeController;

    public final String link;

    public final Fragment origin;

    public CardAdTapAction(ContentRepository metrics, CardAdWidgetLayoutParameters params, String screenName, RouteController routeController, String link, Fragment origin) {
        this.metrics = metrics;
        this.params = params;
        this.screenName = screenName;
        this.routeController = routeController;
        this.link = link;
        this.origin = origin;
    }

    @Override
    public final Object invoke() {
        ContentRepository metrics = this.metrics;
        Intrinsics.checkNotNullParameter(metrics, "$metrics");
        CardAdWidgetLayoutParameters params = this.params;
        Intrinsics.checkNotNullParameter(params, "$params");
        String screenName = this.screenName;
        Intrinsics.checkNotNullParameter(screenName, "$screenName");
        RouteController routeController = this.routeController;
        Intrinsics.checkNotNullParameter(routeController, "$routeController");
        String link = this.link;
        Intrinsics.checkNotNullParameter(link, "$it");
        Fragment origin = this.origin;
        Intrinsics.checkNotNullParameter(origin, "$origin");
        Intrinsics.checkNotNullParameter(AnalyticsEvent.Companion, "<this>");
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("ad_tap");
        CardAdWidgetLayoutParameters.Analytics analytics = params.analytics;
        // Tracking happens before the link opens, so the tap is recorded even if opening the link
        // throws.
        metrics.track(new WidgetEventAnalytics(analyticsEvent, WidgetAnalyticsKt.buildWidgetAnalytics("card_ad_widget", analytics.id, screenName, analytics.adId)));
        routeController.openLink(origin, link);
        return Unit.INSTANCE;
    }
}
