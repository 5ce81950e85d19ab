/*
 * Analytics payload for removing a location from favourites. track logs it as my_locations/remove
 * with the same three parameters, built the same way as in FavoriteAddedEvent, so the two events
 * differ only in their name.
 */
package events;

import analytics.AnalyticsEvent;
import analytics.EventPayload;


import tracking.EventProvider;

/**
 * Sent when the user removes a location from "MyLocations": the screen it was removed on, the location's
 * id and its name.
 */
public final class FavoriteRemovedEvent implements EventPayload {
    public final String screenName;
    public final String itemId;
    public final String itemName;

    public FavoriteRemovedEvent(String screenName, String itemId, String itemName) {
        this.screenName = screenName;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public void track(EventProvider provider) {
        provider.logEvent(new AnalyticsEvent("my_locations/remove"), FavoriteEvents.params(screenName, itemId, itemName));
    }
}
