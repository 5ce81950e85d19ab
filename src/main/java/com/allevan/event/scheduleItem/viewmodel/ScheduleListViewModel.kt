package com.allevan.event.scheduleItem.viewmodel

import androidx.lifecycle.ViewModel
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringInfo
import favorites.MutableFavoriteIds
import app.filtering2.FilteringBarData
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

class ScheduleListViewModel(
    nowMillis: MutableFavoriteIds<Long>,
    scheduleRepository: TextTranslator,
    filteringHandler: FilteringHandler,
    userDataStore: TimeZoneProvider,
    layoutData: ScheduleLayoutData,
    store: ScheduleStore,
    coroutineScope: kotlinx.coroutines.internal.ContextScope,
) : ViewModel() {
    val nowMillis = nowMillis
    val scheduleRepository = scheduleRepository
    val filteringHandler = filteringHandler
    val userDataStore = userDataStore
    val layoutData = layoutData
    val store: Store<ScheduleState, ScheduleAction> = store
    val coroutineScope: CoroutineScope = coroutineScope

    // Filtering predicates are shared as soon as the view model exists
    val filteringState = FilteringPredicateFlow(
        filteringHandler.predicateFlow().shareIn(coroutineScope, SharingStarted.Eagerly, 0)
    )

    /**
     * Runs after filteringState is assigned above; each collector forwards every change into the
     * store as an action for as long as coroutineScope lives.
     */
    init {
        coroutineScope.launch {
            filteringState.collect {
                this@ScheduleListViewModel.store.dispatch(ScheduleAction.FilteringChanged(it))
            }
        }
        coroutineScope.launch {
            this@ScheduleListViewModel.nowMillis.collect {
                this@ScheduleListViewModel.store.dispatch(ScheduleAction.FavoritesChanged(it))
            }
        }
    }

    /**
     * Lazily starts the upstream on the first subscriber and never stops it; the value stays null
     * until then.
     */
    val sessionsFlow: StateFlow<*> =
        SessionsFlow(store.state, 0).stateIn(coroutineScope, SharingStarted.Lazily, null)
    val headerFlow: StateFlow<*> =
        HeaderFlow(store.state).stateIn(coroutineScope, SharingStarted.Lazily, null)
    val listFlow: StateFlow<*> =
        ListStateFlow(store.state, 0).stateIn(coroutineScope, SharingStarted.Lazily, null)
    val timelineFlow: StateFlow<*> =
        TimelineFlow(store.state, 0).stateIn(coroutineScope, SharingStarted.Lazily, null)
    /**
     * Replay is 0, so a late subscriber sees nothing until the next change; distinctUntilChanged
     * runs per subscriber, after sharing.
     */
    val selectedScheduleFlow: Flow<SelectedSchedule> =
        SelectedScheduleFlow(store.state, 0).shareIn(coroutineScope, SharingStarted.Lazily, 0).distinctUntilChanged()

    /**
     * Uses the filtering id configured in layoutData.
     */
    fun filterLayout(layout: Fragment): FilteringBarData =
        filteringHandler.filteringBar(layout, layoutData.filtering.id)

    /**
     * A missing filteringInfo decodes as null, so only mode is required.
     */
    @Serializable
    data class SavedFiltering(
        val mode: FilteringHandler.Mode,
        val filteringInfo: FilteringInfo? = null,
    ) : SerializableModel<SavedFiltering> {
        override fun modelSerializer(): KSerializer<SavedFiltering> = serializer()
    }
}
