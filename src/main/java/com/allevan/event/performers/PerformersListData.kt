/*
 * Decoded params of the performers list; apart from analytics, every field defaults to null or
 * false. MyPerformersFeature decodes the same shape, copies it with favoriteConfig replaced, and
 * builds its redirection hash from analytics.name.
 */
package com.allevan.event.performers

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.topbar.TopBarData
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionData
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Parameters of the "Event.PerformersList" feature; only analytics is required.
 */
@Serializable
data class PerformersListData(
    @JvmField val analytics: Analytics,
    @JvmField val style: DefaultColors.StatusBar.Style? = null,
    @JvmField val topBar: TopBarData? = null,
    @JvmField val title: String? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val showFilter: Boolean = false,
    @JvmField val widgets: List<WidgetCollectionData>? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
) : SerializableModel<PerformersListData> {
    /**
     * Gives SerializableModel callers the generated serializer.
     */
    override fun modelSerializer() = serializer()

    /**
     * name has no default, so input lacking it fails to decode.
     */
    @Serializable
    data class Analytics(@JvmField val name: String)

    /** The search bar; shown only when it has a query route. */
    @Serializable
    data class Search(@JvmField val query: String? = null)
}
