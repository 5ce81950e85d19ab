/*
 * Decoded params of the activities list. Every optional field falls back to null or false, so
 * input holding only analytics decodes, and the JSON key "compact" fills isCompact. The nested
 * Analytics and Search are this feature's own types, distinct from the lorroren.lists ones that
 * ActivitiesListLayoutData uses.
 */
package com.allevan.event.activity

import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Parameters of the "Event.ActivitiesList" feature; only analytics is required.
 */
@Serializable
data class ActivitiesListData(
    @JvmField val analytics: Analytics,
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val widgets: List<WidgetCollectionData>? = null,
    @SerialName("compact") @JvmField val isCompact: Boolean = false,
) : SerializableModel<ActivitiesListData> {
    /**
     * Gives SerializableModel callers the generated serializer.
     */
    override fun modelSerializer() = serializer()

    /**
     * screenName has no default, so input lacking it fails to decode.
     */
    @Serializable
    data class Analytics(@JvmField val screenName: String)

    /** The search bar; shown only when it has a placeholder. */
    @Serializable
    data class Search(@JvmField val placeholder: String? = null)
}
