/*
 * Exposes the date analytics key as a companion function that returns one shared instance.
 */
@file:JvmName("AnalyticsKeyExtensions")

package app.analytics.core

import analytics.AnalyticsKey

/** The key of the day an analytics event is about (the schedule's day picker and Next button). */
fun AnalyticsKey.Companion.date(): AnalyticsKey = dateKey

private val dateKey = AnalyticsKey("date")
