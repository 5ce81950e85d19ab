/*
 * Builds the analytics event for removing a performer from the user's performers list. The
 * constructor stores the screen name, item id and item name. track reports them under
 * "my_performers/remove" with the same three property keys the add event uses. equals, hashCode
 * and toString depend only on those three strings, so two removals of the same item from the same
 * screen count as equal.
 */
package performers.analytics;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import analytics.AnalyticsKeys;
import analytics.EventPayload;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import screens.ScreenNameKey;
import app.utils.StringBuilderUtilsKt;
import tracking.EventProvider;

import java.util.Map;

public final class RemoveFromMyPerformersAnalytics implements EventPayload {
    public final String screenName;
    public final String itemId;
    public final String itemName;

    public RemoveFromMyPerformersAnalytics(String screenName, String itemId, String itemName) {
        // None of the three strings may be null, so every event that is built can be tracked
        // without a null property.
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.screenName = screenName;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public void track(EventProvider eventProvider) {
        Intrinsics.checkNotNullParameter(eventProvider, "provider");
        // The properties match the add event key for key, and only the event name tells removal
        // apart from addition.
        Map animationProperties = MapsKt.mapOf(new Pair(ScreenNameKey.get(AnalyticsKey.Companion), this.screenName), new Pair(AnalyticsKeys.itemId(AnalyticsKey.Companion), this.itemId), new Pair(AnalyticsKeys.itemName(AnalyticsKey.Companion), this.itemName));
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Intrinsics.checkNotNullParameter(companion, "<this>");
        // Each call logs one event, so calling track twice records the removal twice.
        eventProvider.logEvent(new AnalyticsEvent("my_performers/remove"), animationProperties);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveFromMyPerformersAnalytics)) {
            return false;
        }
        RemoveFromMyPerformersAnalytics removeFromMyPerformersAnalytics = (RemoveFromMyPerformersAnalytics) other;
        // Each field is compared with Intrinsics.areEqual, so the first mismatch returns false.
        if (!Intrinsics.areEqual(this.screenName, removeFromMyPerformersAnalytics.screenName) || !Intrinsics.areEqual(this.itemId, removeFromMyPerformersAnalytics.itemId) || !Intrinsics.areEqual(this.itemName, removeFromMyPerformersAnalytics.itemName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same three fields in the same way as the add event. Equal removals
        // therefore hash alike, as hash-based sets and maps require.
        return this.itemName.hashCode() + HashCombiner.combine(this.itemId, this.screenName.hashCode() * 31, 31);
    }

    public String toString() {
        // Gives, for example, RemoveFromMyPerformersAnalytics(screenName=home, ...) with the
        // fields in declaration order.
        StringBuilder sb = new StringBuilder("RemoveFromMyPerformersAnalytics(screenName=");
        sb.append(this.screenName);
        sb.append(", itemId=");
        sb.append(this.itemId);
        sb.append(", itemName=");
        return StringBuilderUtilsKt.appendValue(sb, this.itemName, ")");
    }
}
