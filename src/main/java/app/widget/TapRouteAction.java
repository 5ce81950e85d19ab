package app.widget;

import app.AppComponent;

import app.analytics.WidgetEventAnalytics;

import Cc.n_2;

import app.events2.WidgetEventsKt;

import K1.j_2;

import android.view.MotionEvent;

import com.allevan.lorroren.widgets.initializer.TextOnImageWidgetParameters;

import oc.E_2;

import dispatch.ActionDispatcher;

import tracking.AnalyticsEvent;

import Bc.l_2;

public final class TapRouteAction implements l_2 {
  public final TextOnImageWidgetView owner;
  public final TextOnImageWidgetParameters params;
  public final String screenName;
  public final String onTapRoute;
  public final j_2 origin;

  public TapRouteAction(TextOnImageWidgetView owner, TextOnImageWidgetParameters params, String screenName, String onTapRoute, j_2 origin) {
    this.owner = owner;
    this.params = params;
    this.screenName = screenName;
    this.onTapRoute = onTapRoute;
    this.origin = origin;
  }

  @Override
  public final Object f(Object p0) {
    TextOnImageWidgetView owner = this.owner;
    n_2.e(owner, "this$0");

    TextOnImageWidgetParameters params = this.params;
    n_2.e(params, "$params");

    String screenName = this.screenName;
    n_2.e(screenName, "$screenName");

    String onTapRoute = this.onTapRoute;
    n_2.e(onTapRoute, "$onTapRoute");

    j_2 origin = this.origin;
    n_2.e(origin, "$origin");

    n_2.e((MotionEvent) p0, "it");

    // Analytics are dispatched before navigating, so the tap event is recorded even if navigation
    // changes or tears down the widget.
    AppComponent component = AppComponent.getInstance();
    // Analytics parameters come from the widget's params and the screen name, so every tap event
    // names the screen it came from.
    ActionDispatcher.dispatch(component, new WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(AnalyticsEvent.Companion), owner.analyticsParameters(params, screenName)));

    // Navigation uses the captured origin and route; each of the five captured values and the
    // event are null-checked first, so a null throws before any dispatch.
    owner.navigate(origin, onTapRoute);
    return E_2.a;
  }
}
