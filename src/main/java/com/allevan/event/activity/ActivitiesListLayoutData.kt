/*
 * Serializable layout of the activities list. It satisfies ListLayoutData through the overridden
 * favoriteConfig, filteringInfo and widgetCollections. No field has a default, so a decoded value
 * must carry all ten, the redirection hash included. Here compact is encoded under its own name,
 * the same "compact" key the params use.
 */
package com.allevan.event.activity

import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.list.initializer.ListLayoutData
import com.allevan.lorroren.lists.Analytics
import com.allevan.lorroren.lists.Search
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * What the activities list screen shows, built by ActivitiesListFeature from ActivitiesListData;
 * the widget collections are already turned into list cells.
 */
@Serializable
data class ActivitiesListLayoutData(
    override val favoriteConfig: FavoriteConfig?,
    @JvmField val favoritesEditing: FavoritesEditing?,
    override val filteringInfo: FilteringInfo?,
    @JvmField val analytics: Analytics,
    @JvmField val search: Search?,
    @JvmField val hash: RedirectionHash,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    override val widgetCollections: List<WidgetCollectionCellLayoutData>?,
    @JvmField val compact: Boolean,
) : SerializableModel<ActivitiesListLayoutData>, ListLayoutData {
    override fun modelSerializer() = serializer()

    // the names the list fragment reads the analytics and the favourites editing under
    val widget: Analytics get() = analytics
    /**
     * widget and supportFavorites are getters without backing fields, so they are recomputed on
     * each read and never serialized.
     */
    val supportFavorites: FavoritesEditing? get() = favoritesEditing
}
