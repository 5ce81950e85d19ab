/*
 * Supplies the "widget_collection/widget_tap" event under two names, each call creating a new
 * AnalyticsEvent.
 */
package app.events2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import analytics.AnalyticsEvent;

public final class WidgetEventsKt {

    @NotNull
    public static final AnalyticsEvent widgetTapEvent(@NotNull AnalyticsEvent.Companion companion) {
        // The companion is checked for null though it only serves as the call's receiver; its
        // contents are never read.
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return new AnalyticsEvent("widget_collection/widget_tap");
    }

    // the name the image widget's tap action calls widgetTapEvent by
    @NotNull
    public static final AnalyticsEvent tapEvent(@NotNull AnalyticsEvent.Companion companion) {
        return widgetTapEvent(companion);
    }
}
