/*
 * Compiled as the TrackingKeys class; both keys are built once when it loads, and every call
 * returns the same instances.
 */
@file:JvmName("TrackingKeys")

package keys

import analytics.AnalyticsKey

private val performerIdKey = AnalyticsKey("performer_id")

private val displayNameKey = AnalyticsKey("display_name")

/** The id of the performer a screen shows. */
fun AnalyticsKey.Companion.performerId(): AnalyticsKey = performerIdKey

/** The name the screen's subject is shown under. */
fun AnalyticsKey.Companion.displayName(): AnalyticsKey = displayNameKey
