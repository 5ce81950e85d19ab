/*
 * Connects filtering predicates and the favorite IDs to a schedule store, and exposes flows
 * derived from the store's state to the screen. Two collectors started in init turn each predicate
 * emission into LoadItems and each ID update into MyScheduleIdsUpdated. The list, header,
 * timeline, sessions and selected-schedule flows all read store.state, and the top bar's actions
 * go back to the same store.
 */
package com.allevan.event.scheduleItem.viewmodel

import androidx.lifecycle.ViewModel
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringInfo
import favorites.MutableFavoriteIds
import app.filtering2.FilteringBarData
import app.schedule4.FilteringPredicateFlow
import app.schedule4.ListStateFlow
import app.schedule4.ModeFlowMapper as SessionsFlow
import app.schedule4.ModeFlowMapper3 as SelectedScheduleFlow
import app.schedule4.TopBarStateFlow as HeaderFlow
import app.schedule4.ValueFlowOperator as TimelineFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.Fragment
import model.SerializableModel
import scheduling.ScheduleStore
import store.Store
import app.timezone.TimeZoneProvider
import app.translation.TextTranslator

/**
 * All collectors and shared flows run in the given coroutineScope, so they live as long as that
 * scope, not as long as the view model.
 */
class ScheduleListViewModel(
    nowMillis: MutableFavoriteIds<Long>,
    scheduleRepository: TextTranslator,
    filteringHandler: FilteringHandler,
    userDataStore: TimeZoneProvider,
    layoutData: ScheduleLayoutData,
    store: ScheduleStore,
    coroutineScope: CoroutineScope,
) : ViewModel() {
    val nowMillis = nowMillis
    val scheduleRepository = scheduleRepository
    val filteringHandler = filteringHandler
    val userDataStore = userDataStore
    val layoutData = layoutData
    /**
     * Typed as Store<ScheduleState>, so this class uses only the Store interface of the
     * ScheduleStore it receives.
     */
    val store: Store<ScheduleState> = store
    val coroutineScope: CoroutineScope = coroutineScope

    // Filtering predicates are shared as soon as the view model exists
    val filteringState = FilteringPredicateFlow(
        filteringHandler.predicateFlow().shareIn(coroutineScope, SharingStarted.Eagerly, 0)
    )

    /**
     * This block must stay below filteringState: initializers and init blocks run in declaration
     * order, so moving it above would collect a property that is still null.
     */
    init {
        coroutineScope.launch {
            // The predicate value is ignored, and each emission triggers a fresh LoadItems. The
            // shared flow replays nothing, so predicates emitted before this collector subscribes
            // are not delivered.
            filteringState.collect {
                this@ScheduleListViewModel.store.dispatch(ScheduleAction.LoadItems)
            }
        }
        coroutineScope.launch {
            this@ScheduleListViewModel.nowMillis.collect {
                // Every emission is forwarded unchanged, including a repeat of the previous set.
                this@ScheduleListViewModel.store.dispatch(ScheduleAction.MyScheduleIdsUpdated(it))
            }
        }
    }

    /**
     * Lazily starts the upstream on the first subscriber and never stops it, so these flows hold
     * null until the upstream's first value arrives.
     */
    val sessionsFlow: StateFlow<*> =
        SessionsFlow(store.state, 0).stateIn(coroutineScope, SharingStarted.Lazily, null)
    val headerFlow: StateFlow<*> =
        HeaderFlow(store.state).stateIn(coroutineScope, SharingStarted.Lazily, null)
    val listFlow: StateFlow<*> =
        ListStateFlow(store.state).stateIn(coroutineScope, SharingStarted.Lazily, null)
    val timelineFlow: StateFlow<*> =
        TimelineFlow(store.state, 0).stateIn(coroutineScope, SharingStarted.Lazily, null)
    /**
     * The cast is unchecked. Because distinctUntilChanged comes after shareIn, each collector
     * drops its own consecutive equal selections.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedScheduleFlow: Flow<SelectedSchedule> =
        (SelectedScheduleFlow(store.state, 0) as Flow<SelectedSchedule>).shareIn(coroutineScope, SharingStarted.Lazily, 0).distinctUntilChanged()

    // the names the screen's collectors read the date picker's state and the selected schedule by,
    // and the top bar's buttons and the list/timeline switch hand their actions to the store by
    @Suppress("UNCHECKED_CAST")
    val datePickerState: StateFlow<ViewState.DatePickerState?> get() = sessionsFlow as StateFlow<ViewState.DatePickerState?>
    /**
     * Returns the same instance as selectedScheduleFlow.
     */
    val selectedSchedule: Flow<SelectedSchedule> get() = selectedScheduleFlow
    /**
     * actionHandler and actionDispatcher are both the one store, exposed as plain fields for Java
     * callers.
     */
    @JvmField
    val actionHandler: Store<ScheduleState> = store
    @JvmField
    val actionDispatcher: Store<ScheduleState> = store

    /**
     * The chips of the schedule's filtering bar (its one bar, under no key).
     */
    fun filterLayout(layout: Fragment): FilteringBarData =
        filteringHandler.filteringBarData(layout)

    @Serializable
    data class SavedFiltering(
        val mode: FilteringHandler.Mode,
        val filteringInfo: FilteringInfo? = null,
    ) : SerializableModel<SavedFiltering> {
        override fun modelSerializer(): KSerializer<SavedFiltering> = serializer()
    }
}
