/*
 * Analytics payload for adding a location to favourites. track logs it as my_locations/add with
 * the screen name, item id and item name built by FavoriteEvents.params, the same parameters the
 * removal event sends.
 */
package events;

import analytics.AnalyticsEvent;
import analytics.EventPayload;


import tracking.EventProvider;

/**
 * Sent when the user adds a location to "MyLocations": the screen it was added on, the location's
 * id and its name.
 */
public final class FavoriteAddedEvent implements EventPayload {
    public final String screenName;
    public final String itemId;
    public final String itemName;

    public FavoriteAddedEvent(String screenName, String itemId, String itemName) {
        this.screenName = screenName;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public void track(EventProvider provider) {
        provider.logEvent(new AnalyticsEvent("my_locations/add"), FavoriteEvents.params(screenName, itemId, itemName));
    }
}
