package tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsKey

/**
 * An analytics back-end: receives events with their parameters.
 */
interface EventProvider {
    fun logEvent(event: AnalyticsEvent, attributesMap: Map<AnalyticsKey, String>)

    // the name some payloads call it by
    fun log(event: AnalyticsEvent, attributesMap: Map<AnalyticsKey, String>) = logEvent(event, attributesMap)
}
