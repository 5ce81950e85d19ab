/*
 * Base view model for a list of serializable models, holding a filtering handler, widget provider,
 * translator, optional favorite ids and a locale. Filtering predicate changes are collected
 * eagerly in the view model scope and reduced to Unit signals. Subclasses supply the item flow
 * through observeItems from cell layout data. Layout data is grouped into per-cell widget lists
 * once and then cached. SavedFiltering pairs a filtering mode with optional filtering info as a
 * serializable model.
 */
package com.allevan.lorroren.lists

import model.SerializableModel
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.translation.TextTranslator
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.groupWidgetsByCell
import widgets2.WidgetProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import java.util.Locale

abstract class ListViewModel<T>(
    @JvmField
    val filteringHandler: FilteringHandler,
    val layoutFactory: WidgetProvider,
    val repository: TextTranslator,
    protected val dataSource: MutableFavoriteIds<*>?,
    protected val locale: Locale
) : ViewModel() where T : SerializableModel<T> {

    // Emits Unit each time the filtering predicate is recomputed.
    val filteredState = filteringHandler
        .filteringPredicates()
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            0
        )
        .map { }

    /**
     * Null until the first grouping; once set it is never cleared, so it lasts for the life of the
     * view model.
     */
    private var cachedWidgetCollections: LinkedHashMap<Int, List<WidgetCollectionView.WidgetEntry>>? = null

    abstract fun observeItems(widgetCollections: List<WidgetCollectionCellLayoutData>?): Flow<*>

    // the names the list's items lambda reads
    val filtering: FilteringHandler get() = filteringHandler

    fun mapCells(widgetCollections: List<WidgetCollectionCellLayoutData>): Map<Int, List<WidgetCollectionView.WidgetItem>> =
        groupWidgetCollections(widgetCollections)

    /**
     * Returns the cached map when present, ignoring the given list; otherwise groups by cell with
     * layoutFactory and stores the result.
     */
    fun groupWidgetCollections(widgetCollections: List<WidgetCollectionCellLayoutData>) =
        cachedWidgetCollections ?: widgetCollections.groupWidgetsByCell(layoutFactory)
            .also { cachedWidgetCollections = it }

    @Serializable
    data class SavedFiltering(
        val mode: FilteringHandler.Mode,
        val filteringInfo: FilteringInfo? = null
    ) : SerializableModel<SavedFiltering> {
        override fun modelSerializer(): KSerializer<SavedFiltering> = serializer()
    }
}
