/*
 * Turns the list state's selected list into a filtering handler mode and dispatches that mode when
 * the selection changes.
 */
package app.list.viewmodel

import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.list.viewmodel.ListViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import listing.SelectedList

/**
 * The StateFlow starts at SelectedList.Full, so DEFAULT may be dispatched first, and equal
 * consecutive selections are not dispatched again.
 */
internal suspend fun <T> ListViewModel<T>.collectSelectedList() = state
    .state
    .map { it.selectedList }
    .stateIn(scope, SharingStarted.Lazily, SelectedList.Full)
    .collectLatest { selectedList ->
        filteringHandler.dispatch(when (selectedList) {
            SelectedList.Full -> FilteringHandler.Mode.DEFAULT
            SelectedList.Favorites -> FilteringHandler.Mode.MY_FAVORITES
        })
    }
