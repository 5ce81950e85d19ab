/*
 * Serializable layout of the performers list. It satisfies ListLayoutData through favoriteConfig,
 * filteringInfo and widgetCollections. No field has a default, so decoding needs all eleven. As a
 * data class it lets MyPerformersFeature copy it with only hash changed. statusBar is a full
 * StatusBar, where the params carry only a StatusBar.Style.
 */
package com.allevan.event.performers

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.list.initializer.ListLayoutData
import com.allevan.lorroren.lists.Analytics
import com.allevan.lorroren.lists.Search
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.topbar.TopBarData
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * What the performers list screen shows, built by PerformersListFeature from PerformersListData;
 * the widget collections are already turned into list cells.
 */
@Serializable
data class PerformersListLayoutData(
    @JvmField val statusBar: DefaultColors.StatusBar?,
    @JvmField val topBar: TopBarData?,
    @JvmField val title: String?,
    override val filteringInfo: FilteringInfo?,
    @JvmField val search: Search?,
    @JvmField val showFilter: Boolean,
    override val widgetCollections: List<WidgetCollectionCellLayoutData>?,
    @JvmField val favoritesEditing: FavoritesEditing?,
    override val favoriteConfig: FavoriteConfig?,
    @JvmField val analytics: Analytics,
    @JvmField val hash: RedirectionHash,
) : SerializableModel<PerformersListLayoutData>, ListLayoutData {
    /**
     * Returns the generated serializer, which needs every constructor field present, hash
     * included.
     */
    override fun modelSerializer() = serializer()
}
