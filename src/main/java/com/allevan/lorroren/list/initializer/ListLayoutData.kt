/*
 * Lets list screens expose their filtering, favourites mode and widget collections through one
 * interface. FilteringAssembly reads it to build a FilteringManager.
 */
package com.allevan.lorroren.list.initializer

import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData

/**
 * The layout data of a list screen: the list's filtering, its favourites mode and the widget
 * collections placed among its rows.
 */
interface ListLayoutData {
    /**
     * FilteringAssembly starts in MY_FAVORITES when activeOnLoad is true and takes this config's
     * filtering for that mode.
     */
    val favoriteConfig: FavoriteConfig?
    val filteringInfo: FilteringInfo?
    val widgetCollections: List<WidgetCollectionCellLayoutData>?
}
