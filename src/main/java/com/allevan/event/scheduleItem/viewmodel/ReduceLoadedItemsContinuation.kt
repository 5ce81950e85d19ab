package com.allevan.event.scheduleItem.viewmodel

import app.ui.nav.FlowKt
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import app.schedule4.ScheduleFilter
import app.schedule4.ScheduleInterval

class ReduceLoadedItemsContinuation(
    private val reducer: ScheduleReducer,
    private val state: ScheduleState
) {
    /**
     * Loads items for the current filter predicates, then narrows them by favorites and date
     * before returning them as one action.
     */
    suspend fun invokeSuspend(): ScheduleAction {
        var events = FlowKt.awaitList(
            reducer.dataSource.loadItems(
                reducer.filteringHandler.computedPredicate().first()?.tagsQuery())
        )
        // The MySchedule filter keeps only items whose itemId is in the favorite ids; with no
        // favorites the list becomes empty.
        if (state.scheduleFilter == ScheduleFilter.MySchedule) {
            val favs = reducer.favorites.favoriteIds()
            events = events.filter { event -> favs.contains(event.scheduleItem.itemId) }
        }

        val h = reducer.scheduleData
        if (h.interval == ScheduleInterval.MONTHLY || (ScheduleRules.isUpcomingOnly(state.scheduleFilter, h))) {
            // Keep only items from today onward
            val today = ZonedDateTime.now(reducer.timezoneProvider.zone())
                .truncatedTo(ChronoUnit.DAYS)
            // Comparison is on truncated ZonedDateTime values taken in the provider zone, so an
            // item's day is judged in provider time; the returned items are converted to the
            // provider zone after this filter.
            events = events.filter {
                it.timeSlot.dayOfEvent.withZoneSameInstant(reducer.timezoneProvider.zone())
                    .truncatedTo(ChronoUnit.DAYS) >= today
            }
        }
        // Every returned item has dayOfEvent moved to the provider zone, keeping the same instant.
        return ScheduleAction.LoadedItemsFromDatabase(
            events.map { item ->
                item.copy(timeSlot = item.timeSlot.copy(
                    dayOfEvent = item.timeSlot.dayOfEvent.withZoneSameInstant(
                        reducer.timezoneProvider.zone())))
            }
        )
    }
}
