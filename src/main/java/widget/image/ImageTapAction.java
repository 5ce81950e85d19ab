/*
 * Handles a tap on an image widget. It first dispatches a widget tap analytics event built from
 * the widget's analytics properties for the parameters and screen name. It then asks the widget to
 * open the configured route from the origin fragment. Every captured value and the motion event
 * are null-checked before anything is sent, so a missing one throws without logging or navigating.
 */
package widget.image;

import dispatch.ActionDispatcher;

import app.analytics.WidgetEventAnalytics;
import kotlin.jvm.internal.Intrinsics;
import app.events2.WidgetEventsKt;

import android.view.MotionEvent;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.widgets.initializer.ImageWidgetParameters;

import di.AppComponent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import analytics.AnalyticsEvent;

public final class ImageTapAction implements Function1 {
    public final ImageWidgetView widget;
    public final ImageWidgetParameters params;
    public final String screenName;
    public final Route route;
    public final Fragment origin;

    public ImageTapAction(ImageWidgetView widget, ImageWidgetParameters imageWidgetParameters, String screenName, Route route, Fragment origin) {
        this.widget = widget;
        this.params = imageWidgetParameters;
        this.screenName = screenName;
        this.route = route;
        this.origin = origin;
    }

    @Override
    public final Object invoke(Object value) {
        MotionEvent motionEvent = (MotionEvent) value;
        ImageWidgetView widget = this.widget;
        Intrinsics.checkNotNullParameter(widget, "this$0");
        ImageWidgetParameters params = this.params;
        Intrinsics.checkNotNullParameter(params, "$params");
        String screenName = this.screenName;
        Intrinsics.checkNotNullParameter(screenName, "$screenName");
        Route route = this.route;
        Intrinsics.checkNotNullParameter(route, "$route");
        Fragment origin = this.origin;
        Intrinsics.checkNotNullParameter(origin, "$origin");
        Intrinsics.checkNotNullParameter(motionEvent, "it");
        // Analytics is dispatched before navigation, so the tap is recorded even if opening the
        // route then fails.
        ActionDispatcher.dispatch(AppComponent.current(), new WidgetEventAnalytics(WidgetEventsKt.tapEvent(AnalyticsEvent.Companion), widget.analyticsProperties(params, screenName)));
        widget.openRoute(route, origin);
        // The motion event is only null-checked; its contents do not affect what happens.
        return Unit.INSTANCE;
    }
}
