/*
 * Holds one add-to-my-activities analytics event as an immutable value. The constructor captures a
 * screen name, item id and item name. track turns those three fields into a parameter map and
 * sends it to the given EventProvider under the fixed event name "my_activities/add". equals,
 * hashCode and toString read the same three fields, so payloads built from the same values compare
 * equal. No other state exists, so each track call sends the same parameters.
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

public final class AddToMyActivitiesAnalytics implements EventPayload {
    public final String screenName;
    public final long itemId;
    public final String itemName;

    /**
     * Both strings are rejected up front with a NullPointerException from checkNotNullParameter,
     * so track and hashCode can dereference them freely; itemId is a primitive and may be any
     * long, including 0 or a negative value.
     */
    public AddToMyActivitiesAnalytics(long itemId, String screenName, String itemName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.screenName = screenName;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public void track(EventProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Pair<AnalyticsKey, String>[] pairs = new Pair[3];
        AnalyticsKey.Companion companion = AnalyticsKey.Companion;
        AnalyticsKey screenNameKey = ScreenKeys.screenName(companion);
        pairs[0] = new Pair<>(screenNameKey, this.screenName);
        AnalyticsKey itemIdKey = ItemKeys.itemId(companion);
        // The id travels as its decimal text, so 42L becomes "42" and -7L becomes "-7".
        pairs[1] = new Pair<>(itemIdKey, String.valueOf(this.itemId));
        AnalyticsKey itemNameKey = ItemKeys.itemName(companion);
        pairs[2] = new Pair<>(itemNameKey, this.itemName);
        // Kotlin's mapOf keeps insertion order, so the map iterates screen name, then item id,
        // then item name.
        Map<AnalyticsKey, String> params = MapsKt.mapOf(pairs);
        Intrinsics.checkNotNullParameter(AnalyticsEvent.Companion, "<this>");
        provider.logEvent(new AnalyticsEvent("my_activities/add"), params);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null and for RemoveFromMyActivitiesAnalytics, so an add and a
        // remove payload with identical fields are never equal.
        if (!(other instanceof AddToMyActivitiesAnalytics)) {
            return false;
        }
        AddToMyActivitiesAnalytics itemAnalytics = (AddToMyActivitiesAnalytics) other;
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
        // Built only from the three fields that equals compares, so payloads that are equal get
        // the same hash.
        return this.itemName.hashCode() + HashCombiner.combine(this.itemId, this.screenName.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        return "AddToMyActivitiesAnalytics(screenName=" + this.screenName + ", itemId=" + this.itemId + ", itemName=" + this.itemName + ")";
    }
}
