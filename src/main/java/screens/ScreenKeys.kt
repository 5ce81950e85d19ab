@file:JvmName("ScreenKeys")

package screens

import analytics.AnalyticsKey

/** The name of the screen an event is sent from. */
fun AnalyticsKey.Companion.screenName(): AnalyticsKey = get(this)

/** The key of the screen an event is sent from (see ScreenNameKey), as the widget analytics read it. */
fun AnalyticsKey.Companion.screenNameKey(): AnalyticsKey = get(this)
