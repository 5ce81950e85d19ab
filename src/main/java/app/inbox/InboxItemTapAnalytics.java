/*
 * Records a tap on an inbox item as one analytics event: the constructor keeps the item's name and
 * id, and track sends both to the given provider as the "inbox/item_tap" event.
 */
package app.inbox;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import analytics.AnalyticsKeys;
import analytics.EventPayload;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import tracking.EventProvider;

import java.util.Map;

public final class InboxItemTapAnalytics implements EventPayload {
    public final String screenName;
    public final String itemId;

    public InboxItemTapAnalytics(String screenName, String itemId) {
        // Only itemId is checked here, so screenName may be null and is then sent as null in the
        // properties map.
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.screenName = screenName;
        this.itemId = itemId;
    }

    @Override
    public void track(EventProvider eventProvider) {
        Intrinsics.checkNotNullParameter(eventProvider, "provider");
        // The tapped item's name (held as screenName) is sent under the item name key.
        Map properties = MapsKt.mapOf(new Pair(AnalyticsKeys.itemName(AnalyticsKey.Companion), this.screenName), new Pair(AnalyticsKeys.itemId(AnalyticsKey.Companion), this.itemId));
        eventProvider.logEvent(new AnalyticsEvent("inbox/item_tap"), properties);
    }
}
