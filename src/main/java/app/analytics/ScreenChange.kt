/*
 * Models a shown screen as an event payload that logs itself to a provider.
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import analytics.EventPayload
import app.registration.Screen
import tracking.EventProvider

/**
 * A screen shown to the user: logged as "screen_view" with the screen's name and class and any
 * further properties.
 */
data class ScreenChange(
    val screen: Screen,
    val properties: Map<AnalyticsKey, String>,
) : EventPayload {
    override fun track(provider: EventProvider) {
        // The properties are added after the name and class, so under Map plus a property whose
        // key equals screen_name or screen_class replaces the screen's own value.
        provider.logEvent(
            AnalyticsEvent("screen_view"),
            mapOf(AnalyticsKey("screen_name") to screen.name, AnalyticsKey("screen_class") to screen.klass) + properties,
        )
    }
}
