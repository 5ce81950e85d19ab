/*
 * Pairs an analytics event with its key-to-string attribute map as a payload whose track call
 * hands both, unchanged, to the given provider. The static copy helpers rebuild it with the same
 * event and either a new map or the existing one. Equality and hashing depend on the event and the
 * map alone.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import analytics.EventPayload;

import tracking.EventProvider;

import java.util.HashMap;
import java.util.Map;

public final class WidgetEventAnalytics implements EventPayload {
    public final AnalyticsEvent eventName;
    public final Map<AnalyticsKey, String> analytics;

    public WidgetEventAnalytics(@NotNull AnalyticsEvent eventName, @NotNull Map<AnalyticsKey, String> analytics) {
        this.eventName = eventName;
        this.analytics = analytics;
    }

    // Copies the event, replacing the analytics map unless bit 2 of the mask is set.
    public static WidgetEventAnalytics copy$default(WidgetEventAnalytics widgetEventAnalytics, HashMap map, int i) {
        Map analytics = map;
        // With mask 2 the passed map is ignored and the instance's own map is reused, so copyOf(e,
        // null, 2) yields an event equal to e; with mask 0 the passed map is used, and a null one
        // fails the check below.
        if ((i & 2) != 0) {
            analytics = widgetEventAnalytics.analytics;
        }
        AnalyticsEvent eventName = widgetEventAnalytics.eventName;
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        return new WidgetEventAnalytics(eventName, analytics);
    }

    /** copy$default under the names its callers use. */
    public static WidgetEventAnalytics copyOf(WidgetEventAnalytics widgetEventAnalytics, HashMap map, int i) {
        return copy$default(widgetEventAnalytics, map, i);
    }

    /**
     * A second name for the same copy, so mask and map behave exactly as in copy$default.
     */
    public static WidgetEventAnalytics copyWith(WidgetEventAnalytics widgetEventAnalytics, HashMap map, int i) {
        return copy$default(widgetEventAnalytics, map, i);
    }

    @Override // EventPayload
    public void track(@NotNull EventProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        provider.logEvent(this.eventName, this.analytics);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WidgetEventAnalytics)) {
            return false;
        }
        WidgetEventAnalytics other = (WidgetEventAnalytics) o;
        AnalyticsEvent otherEventName = other.eventName;
        if (!Intrinsics.areEqual(this.eventName, otherEventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.analytics, other.analytics)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the hash of the event's name string with the map's hash, e.g. a name
        // hash of 1 and a map hash of 5 give 36.
        int i = this.eventName.getName().hashCode() * 31;
        return this.analytics.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "WidgetEventAnalytics(eventName=" + this.eventName + ", analytics=" + this.analytics + ")";
    }
}
