/*
 * As a data class, two events with the same name are equal and hash alike.
 */
package analytics

/**
 * An analytics event, by name (such as "my_activities/add").
 */
data class AnalyticsEvent(val name: String) {
    companion object
}
