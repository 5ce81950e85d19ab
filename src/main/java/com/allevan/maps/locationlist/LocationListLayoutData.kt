/*
 * Serializable screen state for the locations list. Unlike LocationListData it has no defaults, so
 * every field must be given when it is built or decoded. Its Analytics and Search are the shared
 * list types, not the params' nested ones. widgetCollections holds cell layout data, the input
 * that the widget collection code groups into cells by index.
 */
package com.allevan.maps.locationlist

import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.lists.Analytics
import com.allevan.lorroren.lists.Search
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * What the locations list screen shows, built by LocationListFeature from LocationListData; the
 * widget collections are already turned into list cells.
 */
@Serializable
data class LocationListLayoutData(
    @JvmField val favoriteConfig: FavoriteConfig?,
    @JvmField val favoritesEditing: FavoritesEditing?,
    @JvmField val filteringInfo: FilteringInfo?,
    @JvmField val analytics: Analytics,
    @JvmField val search: Search?,
    @JvmField val redirectionHash: RedirectionHash,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val widgetCollections: List<WidgetCollectionCellLayoutData>?,
    @JvmField val showSearch: Boolean,
) : SerializableModel<LocationListLayoutData> {
    override fun modelSerializer() = serializer()
}
