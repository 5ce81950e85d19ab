/*
 * Builds the list screen's view model from favorite ids, a filtering handler, a list source,
 * layout data and a state holder, and runs its work in the given scope. Construction eagerly
 * shares the handler's computed predicate, launches three collectors that each receive this view
 * model, and then exposes the state holder's source as an items state flow. SavedFiltering is a
 * serializable map from filtering mode to its info.
 */
package com.allevan.lorroren.list.viewmodel

import androidx.lifecycle.ViewModel
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.list.data.ListLayoutData
import favorites.MutableFavoriteIds
import app.filtering2.FilteringBarData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.Fragment
import app.list.viewmodel.ListViewModelInitCollector
import app.list.viewmodel.ListViewModelModeCollector
import app.list.viewmodel.ListViewModelSetCollector
import model.SerializableModel
import sources.ListSource
import store.ListStateHolder
import widget.LocationSource

internal class ListViewModel<Id> constructor(
    internal val itemIdProvider: MutableFavoriteIds<Id>,
    internal val filteringHandler: FilteringHandler,
    private val listSource: ListSource,
    private val layoutData: ListLayoutData,
    internal val state: ListStateHolder,
    internal val scope: CoroutineScope,
) : ViewModel() {

    /**
     * Kotlin runs initializers in declaration order, so this flow exists before init launches the
     * collectors. With replay 0, a subscriber gets only the predicates emitted after it
     * subscribes.
     */
    val filteringPredicateState =
        filteringHandler.computedPredicate().shareIn(
            scope,
            started = SharingStarted.Eagerly,
            replay = 0,
        )

    // Collectors run for the lifetime of the given scope.
    init {
        scope.launch(block = ListViewModelInitCollector(this, null))
        scope.launch(block = ListViewModelSetCollector(this, null))
        scope.launch(block = ListViewModelModeCollector(this, null))
    }

    /**
     * The bar key comes from layout data, so every layout passed in is looked up under the same
     * key.
     */
    fun filterFor(layout: Fragment): FilteringBarData {
        val barKey = layoutData.filteringBar.key
        return filteringHandler.filteringBarData(layout, barKey)
    }

    /**
     * This is assigned only after init has launched the collectors. It holds null until the
     * wrapped source first emits.
     */
    val items =
        LocationSource(state.source, 1).stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    @Serializable
    internal data class SavedFiltering(
        val filteringInfoMap: Map<FilteringHandler.Mode, FilteringInfo?> = emptyMap(),
    ) : SerializableModel<SavedFiltering> {

        override fun getSerializer(): KSerializer<SavedFiltering> = serializer()
    }

}
