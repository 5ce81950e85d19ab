/*
 * Runs when a card ad is tapped. It first reports an "ad_tap" analytics event for the card ad
 * widget, tagged with the ad's analytics id, its ad id and the screen name. It then opens the ad's
 * link from the captured origin. All inputs are captured once in the constructor and never change.
 */
package unnamed;

import app.analytics.WidgetAnalyticsKt;
import app.analytics.WidgetEventAnalytics;

import Cc.n_2;

import K1.j_2;

import events.AnalyticsEvent;

import metrics.ContentRepository;

import com.allevan.lorroren.navigation.route.RouteController;
import com.allevan.lorroren.widgets.initializer.CardAdWidgetLayoutParameters;

import oc.E_2;

public final class CardAdTapAction implements Bc.a_2 {

    public final ContentRepository metrics;

    public final CardAdWidgetLayoutParameters params;

    public final String screenName;

    public final RouteController routeController;

    public final String link;

    public final j_2 origin;

    public CardAdTapAction(ContentRepository metrics, CardAdWidgetLayoutParameters params, String screenName, RouteController routeController, String link, j_2 origin) {
        this.metrics = metrics;
        this.params = params;
        this.screenName = screenName;
        this.routeController = routeController;
        this.link = link;
        this.origin = origin;
    }

    @Override
    public final Object a() {
        ContentRepository metrics = this.metrics;
        n_2.e(metrics, "$metrics");
        CardAdWidgetLayoutParameters params = this.params;
        n_2.e(params, "$params");
        String screenName = this.screenName;
        n_2.e(screenName, "$screenName");
        RouteController routeController = this.routeController;
        n_2.e(routeController, "$routeController");
        String link = this.link;
        n_2.e(link, "$it");
        j_2 origin = this.origin;
        n_2.e(origin, "$origin");
        n_2.e(AnalyticsEvent.Companion, "<this>");
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("ad_tap");
        CardAdWidgetLayoutParameters.Analytics analytics = params.analytics;
        // The payload pairs the widget type "card_ad_widget" with params.analytics.id, the screen
        // name and params.analytics.adId, the same shape CardAdWidgetContent uses for the
        // impression.
        metrics.track(new WidgetEventAnalytics(analyticsEvent, WidgetAnalyticsKt.buildWidgetAnalytics("card_ad_widget", analytics.id, screenName, analytics.adId)));
        // The link is opened only after tracking, so the event is handed to metrics before control
        // passes to the route controller.
        routeController.openLink(origin, link);
        return E_2.a;
    }
}
