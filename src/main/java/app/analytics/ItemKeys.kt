/*
 * Wraps the item id and item name key extensions as plain functions, which Java calls as
 * ItemKeys.itemId and ItemKeys.itemName.
 */
@file:JvmName("ItemKeys")

package app.analytics

import analytics.AnalyticsKey
import analytics.itemId
import analytics.itemName

// the item keys (analytics.AnalyticsKeys) under the name the My Activities events read them
fun itemId(companion: AnalyticsKey.Companion): AnalyticsKey = companion.itemId()

fun itemName(companion: AnalyticsKey.Companion): AnalyticsKey = companion.itemName()
