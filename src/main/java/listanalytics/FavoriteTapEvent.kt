/*
 * track sends the given event once, with the screen name, item id and item name as its parameters.
 */
package listanalytics

import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import analytics.EventPayload
import analytics.itemId
import analytics.itemName
import tracking.EventProvider

/** A list's favourite toggle tapped: the list's add or remove event with the screen and the item. */
data class FavoriteTapEvent(
    val event: AnalyticsEvent,
    val screenName: String,
    val itemId: String,
    val itemName: String,
) : EventPayload {
    override fun track(provider: EventProvider) {
        // The screen key comes from screens.get on the key's companion; the two item keys are
        // AnalyticsKey's own properties.
        provider.logEvent(
            event,
            mapOf(screens.get(AnalyticsKey.Companion) to screenName, AnalyticsKey.itemId to itemId, AnalyticsKey.itemName to itemName),
        )
    }
}
