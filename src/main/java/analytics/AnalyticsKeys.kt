@file:JvmName("AnalyticsKeys")

package analytics

/** The id of the item an event is about. */
val AnalyticsKey.Companion.itemId: AnalyticsKey
    get() = itemIdKey

private val itemIdKey = AnalyticsKey("item_id")

/** The category of the item an event is about. */
val AnalyticsKey.Companion.itemCategory: AnalyticsKey
    get() = itemCategoryKey

private val itemCategoryKey = AnalyticsKey("item_category")
