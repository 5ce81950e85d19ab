/*
 * Builds the parameter map shared by the add and remove favourite events.
 */
package events;

import analytics.AnalyticsKey;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters of the my-locations events. */
final class FavoriteEvents {
    private FavoriteEvents() {
    }

    static Map<AnalyticsKey, String> params(String screenName, String itemId, String itemName) {
        // A LinkedHashMap keeps the keys in insertion order (screen_name, item_id, item_name) and
        // accepts null values; each call returns a new map.
        Map<AnalyticsKey, String> params = new LinkedHashMap<>();
        params.put(new AnalyticsKey("screen_name"), screenName);
        params.put(new AnalyticsKey("item_id"), itemId);
        params.put(new AnalyticsKey("item_name"), itemName);
        return params;
    }
}
