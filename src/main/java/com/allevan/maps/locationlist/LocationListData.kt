/*
 * Decoded params for the locations list. Every field except analytics has a default, so an object
 * holding only analytics decodes, with showSearch false and everything else null.
 */
package com.allevan.maps.locationlist

import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionData
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Parameters of the "Maps.LocationsList" feature; only analytics is required.
 */
@Serializable
data class LocationListData(
    @JvmField val analytics: Analytics,
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val widgetCollections: List<WidgetCollectionData>? = null,
    @JvmField val showSearch: Boolean = false,
) : SerializableModel<LocationListData> {
    override fun modelSerializer() = serializer()

    /**
     * screenName is required inside the analytics object.
     */
    @Serializable
    data class Analytics(@JvmField val screenName: String)

    /**
     * An absent query decodes as null; an absent search object leaves search itself null.
     */
    @Serializable
    data class Search(@JvmField val query: String? = null)
}
