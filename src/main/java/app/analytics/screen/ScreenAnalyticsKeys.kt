/*
 * Exposes the screen name key, built once, as a companion function for Kotlin and Java.
 */
@file:JvmName("ScreenAnalyticsKeys")

package app.analytics.screen

import analytics.AnalyticsKey

/** The name of the screen an event was sent from. */
fun AnalyticsKey.Companion.screenName(): AnalyticsKey = screenNameKey

private val screenNameKey = AnalyticsKey("screen_name")
