/*
 * Decoded params of the schedule; only analytics lacks a default. showTitle defaults to true,
 * while compactMode is a nullable Boolean left null when absent, so absence is told apart from
 * false. view, timeline, interval and the rest decode to null when absent, and widgets stays null
 * rather than becoming an empty list.
 */
package com.allevan.event.scheduleItem

import app.schedule4.ScheduleInterval
import app.schedule4.ScheduleView
import com.allevan.event.scheduleItem.viewmodel.Search
import com.allevan.event.scheduleItem.viewmodel.TimelineData
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionData
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Parameters of the "Event.Schedule" feature; only analytics is required.
 */
@Serializable
data class ScheduleData(
    @JvmField val analytics: Analytics,
    @JvmField val title: String? = null,
    @JvmField val showTitle: Boolean = true,
    @JvmField val subtitle: String? = null,
    @JvmField val emptyMessage: String? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val reminders: Reminders? = null,
    @JvmField val view: ScheduleView? = null,
    @JvmField val timeline: TimelineData? = null,
    @JvmField val search: Search? = null,
    @JvmField val widgets: List<WidgetCollectionData>? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField val compactMode: Boolean? = null,
    @JvmField val interval: ScheduleInterval? = null,
) : SerializableModel<ScheduleData> {
    /**
     * Gives SerializableModel callers the generated serializer.
     */
    override fun modelSerializer() = serializer()

    /**
     * screenName has no default, so input lacking it fails to decode.
     */
    @Serializable
    data class Analytics(@JvmField val screenName: String)

    /** The reminders screen the top bar's reminders icon opens. */
    @Serializable
    data class Reminders(@JvmField val route: String? = null)
}
