/*
 * Lets a screen hand over its screen-view event for analytics reporting.
 */
package analytics

import app.analytics.ScreenChange

/** A screen that gives the screen view it is reported by (null: none). */
interface AnalyticsProvider {
    fun getAnalytics(): ScreenChange?
}
