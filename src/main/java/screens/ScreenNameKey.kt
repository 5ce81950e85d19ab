/*
 * Holds the one screen-name analytics key that get returns to every caller.
 */
@file:JvmName("ScreenNameKey")

package screens

import analytics.AnalyticsKey

private val screenNameKey = AnalyticsKey("screen_name")

/** The name of the screen an event is sent from. */
fun get(companion: AnalyticsKey.Companion): AnalyticsKey = screenNameKey
