/*
 * Click callback for the button widget. On each click it reports a widget-tap analytics event
 * through the action dispatcher, then has the layout run the tap action in params.onTap from the
 * origin fragment. The layout, parameters, screen name and fragment are fixed when the handler is
 * built and are shared by every click.
 */
package app.buttonwidget;

import dispatch.ActionDispatcher;

import analytics.AnalyticsEvent;

import android.view.View;

import com.allevan.lorroren.widgets.initializer.ButtonWidgetParameters;

import di.AppComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import app.analytics.WidgetEventAnalytics;

import app.events2.WidgetEventsKt;

// Click listener for the button widget: reports the tap, then runs the widget's tap action.
public final class ButtonWidgetClickHandler implements Function1 {
    public final ButtonWidgetLayout layout;

    public final ButtonWidgetParameters params;

    public final String screenName;

    public final Fragment origin;

    public ButtonWidgetClickHandler(ButtonWidgetLayout layout, ButtonWidgetParameters params,
            String screenName, Fragment origin) {
        this.layout = layout;
        this.params = params;
        this.screenName = screenName;
        this.origin = origin;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        ButtonWidgetLayout layout = this.layout;
        ButtonWidgetParameters params = this.params;
        String screenName = this.screenName;
        Fragment origin = this.origin;
        // Throws if any captured value or the clicked view is null, so neither the event nor the
        // action happens.
        Intrinsics.checkNotNullParameter(layout, "this$0");
        Intrinsics.checkNotNullParameter(params, "$params");
        Intrinsics.checkNotNullParameter(screenName, "$screenName");
        Intrinsics.checkNotNullParameter(origin, "$origin");
        Intrinsics.checkNotNullParameter(it, "it");
        // The payload comes from the layout for these parameters and screen name. It is dispatched
        // before the tap action, so the event is sent even if the action throws.
        ActionDispatcher.dispatch(AppComponent.get(), new WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(AnalyticsEvent.Companion), layout.buildPayload(params, screenName)));
        // The clicked view is not used past the null check; only the parameters and the fragment
        // reach the action.
        layout.handleTap(params.onTap, origin);
        return Unit.INSTANCE;
    }
}
