@file:JvmName("ScreenKeys")

package screens

import analytics.AnalyticsKey

/** The name of the screen an event is sent from. */
fun AnalyticsKey.Companion.screenName(): AnalyticsKey = get(this)
