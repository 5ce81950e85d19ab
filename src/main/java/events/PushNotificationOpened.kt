/*
 * Analytics payload logged as push_notification/opened with a single notification_id parameter; as
 * a data class, two events with the same id are equal.
 */
package events

import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import analytics.EventPayload
import tracking.EventProvider

/**
 * The user opened the app from the push notification with this id (empty when it had none).
 */
data class PushNotificationOpened(val notificationId: String) : EventPayload {
    override fun track(provider: EventProvider) {
        provider.logEvent(AnalyticsEvent("push_notification/opened"), mapOf(AnalyticsKey("notification_id") to notificationId))
    }
}
