/*
 * Handles a tap on a setting widget shown in GeoMapFragment. It first dispatches a widget-tap
 * analytics event, built from the widget parameters and screen name, through the app component. It
 * then asks the fragment to handle the tap from the origin fragment using the widget's onTap route
 * link. The argument to invoke is ignored and Unit is always returned.
 */
package app.settings;

import di.AppComponent;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.widgets.initializer.SettingWidgetParameters;

import app.events2.WidgetEventsKt;

import app.analytics.WidgetEventAnalytics;

import analytics.AnalyticsEvent;

import kotlin.Unit;

import dispatch.ActionDispatcher;

public final class SettingClickHandler implements Function1 {
    public final GeoMapFragment owner;
    public final SettingWidgetParameters params;
    public final String screenName;
    public final Fragment origin;

    public SettingClickHandler(GeoMapFragment geoMapFragment, SettingWidgetParameters settingWidgetParameters, String screenName, Fragment origin) {
        this.owner = geoMapFragment;
        this.params = settingWidgetParameters;
        this.screenName = screenName;
        this.origin = origin;
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        // The event is dispatched before handleTap, so a tap is logged even if handling it later
        // throws.
        ActionDispatcher.dispatch(AppComponent.get(), new WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(companion), this.owner.analyticsParameters(this.params, this.screenName)));
        GeoMapFragment geoMapFragment = this.owner;
        Fragment origin = this.origin;
        geoMapFragment.handleTap(origin, this.params.onTap.routeLink);
        return Unit.INSTANCE;
    }
}
