/*
 * track turns the list's state into a ScreenChange for the screen and section, and lets that
 * payload log itself through the same provider.
 */
package listanalytics

import analytics.EventPayload
import analytics.AnalyticsKey
import app.analytics.ScreenChange
import app.registration.Screen
import com.allevan.lorroren.list.initializer.ListMode
import tracking.EventProvider

/**
 * A list shown with its items: a screen view of the list's screen and section, with its grid, whether
 * it shows the favourites only, and its filtering.
 */
data class ListViewedEvent(
    val screenName: String,
    val sectionName: String,
    val listMode: ListMode,
    val isFavorites: Boolean,
    val filtering: String,
) : EventPayload {
    override fun track(provider: EventProvider) {
        // Only a Grid mode is accepted: any other ListMode throws ClassCastException before
        // anything is logged.
        val columns = (listMode as ListMode.Grid).columns
        ScreenChange(
            Screen(screenName, sectionName),
            mapOf(
                AnalyticsKey("list_columns") to columns.toString(),
                AnalyticsKey("favorites_only") to isFavorites.toString(),
                AnalyticsKey("filtering") to filtering,
            ),
        ).track(provider)
    }
}
