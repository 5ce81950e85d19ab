/*
 * Builds a widget event's attribute map: category and screen name always, name and detail only
 * when non-null, kept by the LinkedHashMap in that insertion order.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import screens.ScreenKeys;

import analytics.AnalyticsKey;
import tracking.AnalyticsKeys;

import java.util.LinkedHashMap;

public final class WidgetAnalyticsKt {

    @NotNull
    public static final LinkedHashMap buildWidgetAnalytics(@NotNull String widgetCategory, String str, @NotNull String screenName, String str2) {
        Intrinsics.checkNotNullParameter(widgetCategory, "widgetCategory");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        LinkedHashMap map = new LinkedHashMap();
        map.put(AnalyticsKeys.categoryKey(AnalyticsKey.Companion), widgetCategory);
        map.put(ScreenKeys.screenNameKey(AnalyticsKey.Companion), screenName);
        // Null optional values are left out rather than stored, so with both null the map holds
        // just two entries.
        if (str != null) {
            map.put(AnalyticsKeys.nameKey(AnalyticsKey.Companion), str);
        }
        if (str2 != null) {
            map.put(AnalyticsKeys.detailKey(AnalyticsKey.Companion), str2);
        }
        return map;
    }
}
