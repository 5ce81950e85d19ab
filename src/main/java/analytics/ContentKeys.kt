@file:JvmName("ContentKeys")

package analytics

private val contentIdKey = AnalyticsKey("content_id")

private val contentNameKey = AnalyticsKey("content_name")

/** The id of the content an event is about. */
fun contentId(companion: AnalyticsKey.Companion): AnalyticsKey = contentIdKey

/** The name of the content an event is about. */
fun contentName(companion: AnalyticsKey.Companion): AnalyticsKey = contentNameKey
