/*
 * Exposes the content id and content name keys as companion functions; each call returns the same
 * key, built once.
 */
@file:JvmName("ContentKeys")

package analytics

private val contentIdKey = AnalyticsKey("content_id")

private val contentNameKey = AnalyticsKey("content_name")

/** The id of the content item an event is about. */
fun AnalyticsKey.Companion.contentId(): AnalyticsKey = contentIdKey

/** The name of the content item an event is about. */
fun AnalyticsKey.Companion.contentName(): AnalyticsKey = contentNameKey
