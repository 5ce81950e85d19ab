/*
 * Handles a tap on the view-based image widget: it sends a widget-tap analytics event built by the
 * owning view's analyticsFor, then navigates to the tap route from the origin fragment.
 * FullWidthImageWidgetView creates one per bind when the widget has a route.
 */
package imagewidget;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import android.view.View;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.widgets.initializer.FullWidthImageWidgetParameters;

import kotlin.Unit;

import dispatch.ActionDispatcher;

import di.AppComponent;
import analytics.AnalyticsEvent;
import app.analytics.WidgetEventAnalytics;
import app.events2.WidgetEventsKt;

public final class ImageWidgetClickListener implements Function1 {
  public final FullWidthImageWidgetView owner;

  public final FullWidthImageWidgetParameters params;

  public final String screenName;

  public final Route onTapRoute;

  public final Fragment origin;

  public ImageWidgetClickListener(FullWidthImageWidgetView fullWidthImageWidgetView, FullWidthImageWidgetParameters fullWidthImageWidgetParameters, String str, Route route, Fragment fragment) {
    this.owner = fullWidthImageWidgetView;
    this.params = fullWidthImageWidgetParameters;
    this.screenName = str;
    this.onTapRoute = route;
    this.origin = fragment;
  }

  @Override
  public Object invoke(Object obj) {
    View it = (View) obj;
    FullWidthImageWidgetView this$0 = this.owner;
    // All captured values and the tapped view are checked for null at tap time, not at
    // construction, so a null screen name from bind fails only on the first tap.
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    FullWidthImageWidgetParameters $params = this.params;
    Intrinsics.checkNotNullParameter($params, "$params");
    String $screenName = this.screenName;
    Intrinsics.checkNotNullParameter($screenName, "$screenName");
    Route $onTapRoute = this.onTapRoute;
    Intrinsics.checkNotNullParameter($onTapRoute, "$onTapRoute");
    Fragment $origin = this.origin;
    Intrinsics.checkNotNullParameter($origin, "$origin");
    Intrinsics.checkNotNullParameter(it, "it");

    ActionDispatcher.dispatch(AppComponent.instance(), new WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(AnalyticsEvent.Companion), this$0.analyticsFor($params, $screenName)));
    // Analytics is dispatched before navigating, so the event is built from the current screen's
    // values.
    this$0.navigateTo($onTapRoute, $origin);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
