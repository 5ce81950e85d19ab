/*
 * Analytics payload for a tap in the schedule day picker: track logs the event name with two keyed
 * parameters, the screen name and the tapped date.
 */
package app.schedule.datepicker;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import app.analytics.core.AnalyticsKeyExtensions;
import analytics.EventPayload;

import screens.ScreenKeys;

import tracking.EventProvider;

import kotlin.Pair;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.collections.MapsKt;

public final class DayPickerTapEvent implements EventPayload {
    public final ZonedDateTime date;
    public final String scheduleScreenName;

    /**
     * scheduleScreenName is rejected when null; date is stored as given.
     */
    public DayPickerTapEvent(String scheduleScreenName, ZonedDateTime date) {
        Intrinsics.checkNotNullParameter(scheduleScreenName, "scheduleScreenName");
        this.scheduleScreenName = scheduleScreenName;
        this.date = date;
    }

    @Override
    public final void track(EventProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // The date is formatted as a four-digit year, month and day joined by hyphens, so the time
        // and zone are dropped.
        provider.logEvent(new AnalyticsEvent("schedule/day_picker_tap"), MapsKt.mapOf(new Pair[]{new Pair(ScreenKeys.screenName(AnalyticsKey.Companion), this.scheduleScreenName), new Pair(AnalyticsKeyExtensions.date(AnalyticsKey.Companion), this.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))}));
    }
}
