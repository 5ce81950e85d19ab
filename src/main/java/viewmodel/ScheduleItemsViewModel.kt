package viewmodel

import activities2.WidgetItem
import androidx.lifecycle.viewModelScope
import app.redux.factory.StoreFactory
import app.redux.store.CombinedReducer
import app.translation.TextTranslator
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListState
import com.allevan.event.scheduleItem.viewmodel.ScheduleReducer
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ScheduleTimelineState
import app.schedule4.ScheduleView
import com.allevan.event.scheduleItem.viewmodel.ViewState
import app.schedule4.DatePickerStateCollector
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.lists.ListViewModel
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import favorites.MutableFavoriteIds
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import store.Reducer
import store.Store

/**
 * The schedule screen's state holder, over the first commit's state machine: the schedule's state
 * ([ScheduleState]) changes only through its [ScheduleReducer], by the screen's actions
 * ([ScheduleAction]), and after it the analytics reducer (app.schedule4's ScheduleReducer) sends
 * the analytics of each action; the list's rows are the reducer's list state. A change of
 * "MySchedule" reaches the reducer as [ScheduleAction.MyScheduleIdsUpdated], a change of the
 * filtering (or of the mode, full schedule or My Schedule) as [ScheduleAction.LoadItems]. (It stands in for the
 * first commit's ScheduleListViewModel, which is not in the build.)
 */
class ScheduleItemsViewModel(
    @JvmField val reducer: ScheduleReducer,
    analytics: Reducer<ScheduleState, ScheduleAction>,
    handler: FilteringHandler,
    widgetProvider: widgets2.WidgetProvider,
    textTranslator: TextTranslator,
    val favoriteIds: MutableFavoriteIds<Long>,
    locale: Locale,
) : ListViewModel<WidgetItem>(handler, widgetProvider, textTranslator, favoriteIds, locale) {

    @Suppress("UNCHECKED_CAST")
    val store: Store<ScheduleState> =
        StoreFactory.createStore(ScheduleState(), CombinedReducer(listOf(reducer as Reducer<ScheduleState, Any>, analytics as Reducer<ScheduleState, Any>)), viewModelScope, emptyList())

    init {
        viewModelScope.launch { favoriteIds.observeIds().collect { store.dispatch(ScheduleAction.MyScheduleIdsUpdated(it)) } }
        viewModelScope.launch { handler.computedPredicate().collect { store.dispatch(ScheduleAction.LoadItems) } }
    }

    fun dispatch(action: ScheduleAction) = store.dispatch(action)

    /** The header's date picker state (its days or months and the selected one), as it changes. */
    val datePickerState: Flow<ViewState.DatePickerState?> =
        flow { store.state.collect(DatePickerStateCollector(this)) }.distinctUntilChanged()

    /**
     * The list state's rows; an empty list state is its one row. In the timeline view (which shows
     * the timeline's content itself) an empty timeline state is the one row.
     */
    override fun observeItems(widgetCollections: List<WidgetCollectionCellLayoutData>?): Flow<List<Any>> =
        store.state.map { if (it.view == ScheduleView.Timeline) it.timeline else it.list }.filterNotNull().distinctUntilChanged()
            .map { state ->
                when (state) {
                    is ScheduleItemListState.Content -> state.items
                    is ScheduleTimelineState.Content -> emptyList()
                    else -> listOf(state)
                }
            }
}
