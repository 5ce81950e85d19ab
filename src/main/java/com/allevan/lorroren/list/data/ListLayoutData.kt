/*
 * Holds a generic list's layout data as decoded by kotlinx.serialization. The last four properties
 * default to null, so a list without favourites editing, favourites mode, empty page or widgets
 * may omit those keys. mode is @Transient: it is never written, and on every construction or
 * decode it is set from listMode, so both always hold the same grid. The nested classes wrap
 * single names or the analytics event names, and the annotations expose each property as a Java
 * field.
 */
package com.allevan.lorroren.list.data

import com.allevan.lorroren.empty.EmptyPage
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.list.initializer.ListMode
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The layout data of a generic list (a list initializer's feature builds it from its params): the
 * screen it is reported under, the route an item opens with its id under [itemIdKey], the grid,
 * the favourites' analytics, store ([favoritesTag]) and editing icons, the items' source
 * ([dataSourceTag]), the filtering bar, the empty pages and the widget collections among the rows.
 * (The first commit names it com.allevan.lorroren.list.initializer.ListLayoutData, the name the
 * list screens' shared interface, which the schedule's layout data implements, holds here.)
 */
@Serializable
data class ListLayoutData(
    @JvmField val screen: Screen,
    @JvmField val itemRoute: String,
    @JvmField val itemIdKey: String,
    @JvmField val listMode: ListMode,
    @JvmField val analytics: Analytics,
    @JvmField val favoritesTag: String,
    @JvmField val dataSourceTag: String,
    @JvmField val filteringBar: FilteringBar,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField val emptyPage: EmptyPage? = null,
    @JvmField val widgets: List<WidgetCollectionCellLayoutData>? = null,
) {
    /** The grid, under the name the list's analytics read it by. */
    @Transient
    @JvmField
    val mode: ListMode = listMode

    /**
     * The name of the screen the list is reported under.
     */
    @Serializable
    data class Screen(@JvmField val name: String)

    /** The key the list's filtering bar is configured under. */
    @Serializable
    data class FilteringBar(@JvmField val key: String)

    /** The screen and section the list reports, and the events of adding and removing a favourite. */
    @Serializable
    data class Analytics(
        @JvmField val screenName: String,
        @JvmField val sectionName: String,
        @JvmField val addFavoriteEvent: String,
        @JvmField val removeFavoriteEvent: String,
    )
}
