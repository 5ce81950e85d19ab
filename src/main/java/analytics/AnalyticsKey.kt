/*
 * Keys with the same text are equal, and the empty companion is what AnalyticsKeys extends with
 * the named keys.
 */
package analytics

/**
 * The key of one parameter of an analytics event (such as "screen_name").
 */
data class AnalyticsKey(val key: String) {
    companion object
}
