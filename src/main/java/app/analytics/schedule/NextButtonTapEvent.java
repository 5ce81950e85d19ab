/*
 * Logs a tap on the schedule's next button as an analytics event. The constructor captures the
 * schedule screen name and a date. track builds a two-entry map from them, screen name and
 * formatted date, and passes it to the given provider under the event name
 * "schedule/next_button_tap".
 */
package app.analytics.schedule;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import app.analytics.core.AnalyticsKeyExtensions;
import analytics.EventPayload;
import tracking.EventProvider;
import app.analytics.screen.ScreenAnalyticsKeys;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

public final class NextButtonTapEvent implements EventPayload {
    public final ZonedDateTime date;
    public final String scheduleScreenName;

    public NextButtonTapEvent(String str, ZonedDateTime zonedDateTime) {
        Intrinsics.checkNotNullParameter(str, "scheduleScreenName");
        this.scheduleScreenName = str;
        this.date = zonedDateTime;
    }

    @Override
    public final void track(EventProvider eventProvider) {
        Intrinsics.checkNotNullParameter(eventProvider, "provider");
        AnalyticsKey.Companion companion = AnalyticsKey.Companion;
        // The pattern yyyy-MM-dd keeps only the year, month and day in the date's own zone, so the
        // time of day and the offset are not sent.
        Map map = MapsKt.mapOf(new Pair(ScreenAnalyticsKeys.screenName(companion), this.scheduleScreenName), new Pair(AnalyticsKeyExtensions.date(companion), this.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))));
        eventProvider.logEvent(new AnalyticsEvent("schedule/next_button_tap"), map);
    }
}
