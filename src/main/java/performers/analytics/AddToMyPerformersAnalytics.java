/*
 * Describes the analytics event for adding a performer to the user's performers list. The three
 * strings are fixed when the object is built. track sends them as screen name, item id and item
 * name properties under the "my_performers/add" event. equals, hashCode and toString compare, hash
 * and print the object by those three fields.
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

public final class AddToMyPerformersAnalytics implements EventPayload {
    public final String screenName;
    public final String itemId;
    public final String itemName;

    public AddToMyPerformersAnalytics(String screenName, String itemId, String itemName) {
        // Each of the three strings is checked here, so a null one throws at construction instead
        // of reaching track.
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
        // A new map is built on each call. Screen name, item id and item name each get their own
        // key, so one tap always sends all three.
        Map animationProperties = MapsKt.mapOf(new Pair(ScreenNameKey.get(AnalyticsKey.Companion), this.screenName), new Pair(AnalyticsKeys.itemId(AnalyticsKey.Companion), this.itemId), new Pair(AnalyticsKeys.itemName(AnalyticsKey.Companion), this.itemName));
        AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
        Intrinsics.checkNotNullParameter(companion, "<this>");
        // The event name is a fixed string, and the only values that vary are those in the map.
        eventProvider.logEvent(new AnalyticsEvent("my_performers/add"), animationProperties);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddToMyPerformersAnalytics)) {
            return false;
        }
        AddToMyPerformersAnalytics addToMyPerformersAnalytics = (AddToMyPerformersAnalytics) other;
        // Two events are equal only when screen name, item id and item name all match.
        if (!Intrinsics.areEqual(this.screenName, addToMyPerformersAnalytics.screenName) || !Intrinsics.areEqual(this.itemId, addToMyPerformersAnalytics.itemId) || !Intrinsics.areEqual(this.itemName, addToMyPerformersAnalytics.itemName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // itemName's hash is added to HashCombiner's combination of itemId with screenName's hash
        // times 31, so all three fields affect the result.
        return this.itemName.hashCode() + HashCombiner.combine(this.itemId, this.screenName.hashCode() * 31, 31);
    }

    public String toString() {
        // The text starts with the class name and then lists each field in declaration order.
        StringBuilder sb = new StringBuilder("AddToMyPerformersAnalytics(screenName=");
        sb.append(this.screenName);
        sb.append(", itemId=");
        sb.append(this.itemId);
        sb.append(", itemName=");
        return StringBuilderUtilsKt.appendValue(sb, this.itemName, ")");
    }
}
