/*
 * Handles a tap on a text-on-image widget. Given the touch event, it first dispatches a widget-tap
 * analytics event, built from the widget's parameters and screen name, through the app component.
 * It then navigates from the origin fragment to the tap route. All five values are captured at
 * construction, and invoke always returns Unit.
 */
package app.widget;

import di.AppComponent;
import scope.ComponentContext;

import app.analytics.WidgetEventAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.events2.WidgetEventsKt;

import androidx.fragment.app.Fragment;

import android.view.MotionEvent;

import com.allevan.lorroren.widgets.initializer.TextOnImageWidgetParameters;

import kotlin.Unit;

import dispatch.ActionDispatcher;

import analytics.AnalyticsEvent;

import kotlin.jvm.functions.Function1;

public final class TapRouteAction implements Function1 {
  public final TextOnImageWidgetView owner;
  public final TextOnImageWidgetParameters params;
  public final String screenName;
  public final String onTapRoute;
  public final Fragment origin;

  public TapRouteAction(TextOnImageWidgetView owner, TextOnImageWidgetParameters params, String screenName, String onTapRoute, Fragment origin) {
    this.owner = owner;
    this.params = params;
    this.screenName = screenName;
    this.onTapRoute = onTapRoute;
    this.origin = origin;
  }

  @Override
  public final Object invoke(Object p0) {
    TextOnImageWidgetView owner = this.owner;
    // Each captured value is null-checked at call time, not at construction, so a null given to
    // the constructor only fails here.
    Intrinsics.checkNotNullParameter(owner, "this$0");

    TextOnImageWidgetParameters params = this.params;
    Intrinsics.checkNotNullParameter(params, "$params");

    String screenName = this.screenName;
    Intrinsics.checkNotNullParameter(screenName, "$screenName");

    String onTapRoute = this.onTapRoute;
    Intrinsics.checkNotNullParameter(onTapRoute, "$onTapRoute");

    Fragment origin = this.origin;
    Intrinsics.checkNotNullParameter(origin, "$origin");

    // A non-MotionEvent argument fails the cast and a null fails the check, though the event is
    // not used afterwards.
    Intrinsics.checkNotNullParameter((MotionEvent) p0, "it");

    ComponentContext component = AppComponent.getInstance();
    ActionDispatcher.dispatch(component, new WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(AnalyticsEvent.Companion), owner.analyticsParameters(params, screenName)));

    // Navigation comes after the dispatch, so the tap is recorded before the route changes.
    owner.navigate(origin, onTapRoute);
    return Unit.INSTANCE;
  }
}
