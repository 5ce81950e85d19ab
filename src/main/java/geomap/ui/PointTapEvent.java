/*
 * Describes one tap on a map point for analytics. It holds the item name, item id and screen name,
 * and when logged it sends the "geo_map/point_tap" event with those three values under their
 * analytics keys.
 */
package geomap.ui;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import analytics.AnalyticsKeys;
import analytics.EventPayload;
import tracking.EventProvider;
import app.analytics.screen.ScreenAnalyticsKeys;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics event triggered when a POI on Map is tapped
 */

public final class PointTapEvent implements EventPayload {

    public final String itemName;
    public final String itemId;
    public final String screenName;


    /**
     * All three values are required; a null argument makes the constructor throw.
     */
    public PointTapEvent(String itemName, String itemId, String screenName) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.itemName = itemName;
        this.itemId = itemId;
        this.screenName = screenName;
    }

    @Override
    public final void logTo(EventProvider eventProvider) {
        Intrinsics.checkNotNullParameter(eventProvider, "provider");

        // Each pair maps an analytics key to one stored value. The item name and id keys come from
        // AnalyticsKeys, and the screen name key comes from ScreenAnalyticsKeys.
        Pair[] placeholders = new Pair[]{
                new Pair<>(AnalyticsKeys.itemName(AnalyticsKey.Companion), this.itemName),
                new Pair<>(AnalyticsKeys.itemId(AnalyticsKey.Companion), this.itemId),
                new Pair<>(ScreenAnalyticsKeys.screenName(AnalyticsKey.Companion), this.screenName)
        };

        Map analyticsMap = kotlin.collections.MapsKt.mapOf(placeholders);
        Intrinsics.checkNotNullParameter(AnalyticsEvent.Companion, "<this>");
        eventProvider.log(new AnalyticsEvent("geo_map/point_tap"), analyticsMap);
    }

    /**
     * track only delegates, so both entry points send the same event.
     */
    @Override
    public final void track(EventProvider eventProvider) {
        logTo(eventProvider);
    }

}
