@file:JvmName("ScreenKeys")

package screens

import analytics.AnalyticsKey

/** The name of the screen an event is sent from (ScreenNameKey's key). */
fun screenName(companion: AnalyticsKey.Companion): AnalyticsKey = get(companion)

/** The key of the screen an event is sent from (see ScreenNameKey), as the widget analytics read it. */
fun AnalyticsKey.Companion.screenNameKey(): AnalyticsKey = get(this)
