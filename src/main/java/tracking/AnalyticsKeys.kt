/*
 * Adds accessors on the AnalyticsKey companion that return shared keys: three come from the
 * analytics package, and item_detail is defined here.
 */
@file:JvmName("AnalyticsKeys")

package tracking

import analytics.AnalyticsKey
import analytics.itemCategory
import analytics.itemId
import analytics.itemName

/** The category of the widget or item an event is about. */
fun AnalyticsKey.Companion.categoryKey(): AnalyticsKey = itemCategory

/** The name of the widget or item an event is about. */
fun AnalyticsKey.Companion.nameKey(): AnalyticsKey = itemName

/** A detail that an event adds about its item. */
fun AnalyticsKey.Companion.detailKey(): AnalyticsKey = itemDetailKey

/**
 * Created once, when this file's class loads, and returned by every call to detailKey.
 */
private val itemDetailKey = AnalyticsKey("item_detail")

// the name the card ad widget reads the key of its ad's item id by
fun AnalyticsKey.Companion.get(): AnalyticsKey = itemId
