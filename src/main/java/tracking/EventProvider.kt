/*
 * Sends analytics events to one back end. The other two calls pass through to this abstract
 * logEvent, so an implementation only has to supply that one.
 */
package tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsKey

/**
 * An analytics back-end: receives events with their parameters.
 */
interface EventProvider {
    /**
     * Values arrive as text; for a map of other value types, the overload below converts each
     * value with toString.
     */
    fun logEvent(event: AnalyticsEvent, attributesMap: Map<AnalyticsKey, String>)

    /** The event with parameters of any kind, each given as its text (the filter option's tap). */
    fun logEvent(event: AnalyticsEvent, attributesMap: LinkedHashMap<AnalyticsKey, Any>) =
        logEvent(event, attributesMap.mapValues { it.value.toString() })

    // the name some payloads call it by
    fun log(event: AnalyticsEvent, attributesMap: Map<AnalyticsKey, String>) = logEvent(event, attributesMap)
}
