/*
 * Handles a tap on an image-with-label widget as a Kotlin one-argument function. Invoke first
 * sends a widget tap analytics event through the app dispatcher, then asks the owning
 * GeoMapFragment to open the tap route from the origin fragment. All data it uses comes from the
 * five fields fixed at construction.
 */
package app.widget.imagelabel;

import app.analytics.WidgetEventAnalytics;
import analytics.AnalyticsEvent;
import di.AppComponent;
import dispatch.ActionDispatcher;
import app.events2.WidgetEventsKt;
import androidx.fragment.app.Fragment;

import com.allevan.lorroren.widgets.initializer.ImageWithLabelWidgetParameters;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageLabelTapListener implements Function1 {
    public final GeoMapFragment owner;
    public final ImageWithLabelWidgetParameters params;
    public final String screenName;
    public final String onTapRoute;
    public final Fragment origin;

    public ImageLabelTapListener(GeoMapFragment owner, ImageWithLabelWidgetParameters params, String screenName, String onTapRoute, Fragment origin) {
        this.owner = owner;
        this.params = params;
        this.screenName = screenName;
        this.onTapRoute = onTapRoute;
        this.origin = origin;
    }

    // Reports the tap to analytics, then opens the configured route.
    @Override
    public final Object invoke(Object paramObject) {
        MotionEvent event = (MotionEvent) paramObject;
        GeoMapFragment owner = this.owner;
        ImageWithLabelWidgetParameters params = this.params;
        String screenName = this.screenName;
        String onTapRoute = this.onTapRoute;
        Fragment origin = this.origin;
        // The owner builds the event properties from the widget parameters and screen name, and
        // this dispatch runs before navigation so the tap is reported before the route opens.
        ActionDispatcher.dispatch(AppComponent.context(), new WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(AnalyticsEvent.Companion), owner.analyticsProperties(params, screenName)));
        owner.openRoute(origin, onTapRoute);
        // Unit is returned because the Function1 contract needs a result.
        return Unit.INSTANCE;
    }
}
