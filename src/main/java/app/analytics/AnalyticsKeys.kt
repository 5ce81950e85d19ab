/*
 * Exposes the badge id analytics key, built once and shared.
 */
package app.analytics

import analytics.AnalyticsKey

/** The id of the badge a badges event is about. */
val AnalyticsKey.Companion.badgeId: AnalyticsKey
    get() = badgeIdKey

private val badgeIdKey = AnalyticsKey("badge_id")
