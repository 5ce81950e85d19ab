/*
 * Handles a tap on the Compose image widget: it tracks a widget-tap event through the
 * ContentRepository, then asks the RouteController to navigate to the tap route from the origin
 * fragment. FullWidthImageComposable builds one only when the parameters carry a tap route, and
 * passes it to ImageWidgetContent as the click action.
 */
package imagewidget;

import functions.Loader;

import app.collections.Intrinsics;
import app.analytics.WidgetAnalyticsKt;
import app.analytics.WidgetEventAnalytics;
import app.events2.WidgetEventsKt;

import fragments.Fragment;

import events.AnalyticsEvent;
import metrics.ContentRepository;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.navigation.route.RouteController;
import com.allevan.lorroren.widgets.initializer.FullWidthImageWidgetParameters;

import core.Unit;

public final class ImageWidgetTapAction implements Loader {
  public final ContentRepository metrics;

  public final FullWidthImageWidgetParameters params;

  public final String screenName;

  public final RouteController routeController;

  public final Route onTapRoute;

  public final Fragment origin;

  public ImageWidgetTapAction(ContentRepository contentRepository, FullWidthImageWidgetParameters fullWidthImageWidgetParameters, String str, RouteController routeController, Route route, Fragment fragment) {
    this.metrics = contentRepository;
    this.params = fullWidthImageWidgetParameters;
    this.screenName = str;
    this.routeController = routeController;
    this.onTapRoute = route;
    this.origin = fragment;
  }

  @Override
  public Object invoke() {
    ContentRepository $metrics = this.metrics;
    Intrinsics.checkNotNullParameter($metrics, "$metrics");
    FullWidthImageWidgetParameters $params = this.params;
    Intrinsics.checkNotNullParameter($params, "$params");
    String $screenName = this.screenName;
    Intrinsics.checkNotNullParameter($screenName, "$screenName");
    RouteController $routeController = this.routeController;
    Intrinsics.checkNotNullParameter($routeController, "$routeController");
    Route $it = this.onTapRoute;
    Intrinsics.checkNotNullParameter($it, "$it");
    Fragment $origin = this.origin;
    // Nulls are rejected when the tap runs, not when the action is built.
    Intrinsics.checkNotNullParameter($origin, "$origin");

    // The event uses the category "image_widget", the same string FullWidthImageWidgetView returns
    // as its widget category, together with the widget's analytics id and the screen name.
    $metrics.track(new WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(AnalyticsEvent.Companion), WidgetAnalyticsKt.buildWidgetAnalytics("image_widget", $params.analytics.id, $screenName, null)));

    $routeController.navigate($it, $origin);

    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
