/*
 * Holds the schedule screen's resolved layout as a serializable model, plus transient aliases that
 * the reducer reads. defaultView falls back to the list view when no view is set, widgets mirrors
 * widgetCollections, and itemRoute and ignoreEndTime are fixed at null and false. The transient
 * fields are left out of the encoded form, so only the constructor fields are written and read.
 */
package com.allevan.event.scheduleItem

import app.schedule4.ScheduleInterval
import app.schedule4.ScheduleView
import com.allevan.event.scheduleItem.viewmodel.Search
import com.allevan.event.scheduleItem.viewmodel.TimelineData
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * What the schedule screen shows, built by ScheduleFeature from ScheduleData; the widget
 * collections are already turned into list cells.
 */
@Serializable
data class ScheduleLayoutData(
    @JvmField val title: String?,
    @JvmField val showTitle: Boolean,
    @JvmField val subtitle: String?,
    @JvmField val emptyMessage: String?,
    @JvmField val filteringInfo: FilteringInfo?,
    @JvmField val reminders: ScheduleData.Reminders?,
    @JvmField val view: ScheduleView?,
    @JvmField val timeline: TimelineData?,
    @JvmField val search: Search?,
    @JvmField val widgetCollections: List<WidgetCollectionCellLayoutData>?,
    @JvmField val favoritesEditing: FavoritesEditing?,
    @JvmField val favoriteConfig: FavoriteConfig?,
    @JvmField val compactMode: Boolean,
    @JvmField val interval: ScheduleInterval,
    @JvmField val analytics: ScheduleData.Analytics,
    @JvmField val hash: RedirectionHash,
) : SerializableModel<ScheduleLayoutData> {
    /**
     * Supplies the generated serializer, which covers the constructor fields only.
     */
    override fun modelSerializer() = serializer()

    // the names the schedule's reducer reads the layout by
    @kotlinx.serialization.Transient
    @JvmField
    val defaultView: ScheduleView = view ?: ScheduleView.List
    /**
     * Refers to the same list instance as widgetCollections and is null when it is null; a
     * data-class copy() recomputes these aliases from the new constructor values.
     */
    @kotlinx.serialization.Transient
    @JvmField
    val widgets: List<WidgetCollectionCellLayoutData>? = widgetCollections
    /** The route link a tapped item opens; the params give none, the screen opens the item's detail itself. */
    @kotlinx.serialization.Transient
    @JvmField
    val itemRoute: String? = null
    /** Whether rows and the timeline leave the items' end times out; the params give no such flag. */
    @kotlinx.serialization.Transient
    @JvmField
    val ignoreEndTime: Boolean = false
}
