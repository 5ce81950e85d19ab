/*
 * Holds one remove-from-my-activities analytics event as an immutable value. It is built from a
 * screen name, item id and item name. track sends them as a three-entry parameter map to the given
 * EventProvider under the fixed event name "my_activities/remove". equals, hashCode and toString
 * use exactly those fields, so two payloads with the same values are interchangeable as map keys
 * or in sets. Nothing else is stored, so repeated track calls send identical parameters.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import tracking.EventProvider;

import java.util.Map;

import kotlin.collections.MapsKt;

import screens.ScreenKeys;
import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import analytics.EventPayload;
import app.analytics.ItemKeys;

import kotlin.Pair;
import hashing.HashCombiner;

public final class RemoveFromMyActivitiesAnalytics implements EventPayload {
    public final String screenName;
    public final long itemId;
    public final String itemName;

    /**
     * Null strings fail here with a NullPointerException rather than later in track; itemId
     * accepts any long, zero and negative values included.
     */
    public RemoveFromMyActivitiesAnalytics(long itemId, String screenName, String itemName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.screenName = screenName;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public void track(EventProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Pair[] pairs = new Pair[3];
        AnalyticsKey.Companion companion = AnalyticsKey.Companion;
        AnalyticsKey screenNameKey = ScreenKeys.screenName(companion);
        pairs[0] = new Pair(screenNameKey, this.screenName);
        AnalyticsKey itemIdKey = ItemKeys.itemId(companion);
        // String.valueOf gives the plain decimal form, for example 1005L becomes "1005".
        pairs[1] = new Pair(itemIdKey, String.valueOf(this.itemId));
        AnalyticsKey itemNameKey = ItemKeys.itemName(companion);
        pairs[2] = new Pair(itemNameKey, this.itemName);
        // The three pairs keep their insertion order in the resulting map: screen name, item id,
        // item name.
        Map<AnalyticsKey, String> params = MapsKt.mapOf(pairs);
        Intrinsics.checkNotNullParameter(AnalyticsEvent.Companion, "<this>");
        provider.logEvent(new AnalyticsEvent("my_activities/remove"), params);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Returns false for null and for any other class, including AddToMyActivitiesAnalytics
        // with the same field values.
        if (!(other instanceof RemoveFromMyActivitiesAnalytics)) {
            return false;
        }
        RemoveFromMyActivitiesAnalytics itemAnalytics = (RemoveFromMyActivitiesAnalytics) other;
        if (!Intrinsics.areEqual(this.screenName, itemAnalytics.screenName)) {
            return false;
        }
        if (this.itemId != itemAnalytics.itemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemName, itemAnalytics.itemName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines only the compared fields, keeping hashCode consistent with equals.
        return this.itemName.hashCode() + HashCombiner.combine(this.itemId, this.screenName.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        return "RemoveFromMyActivitiesAnalytics(screenName=" + this.screenName + ", itemId=" + this.itemId + ", itemName=" + this.itemName + ")";
    }
}
