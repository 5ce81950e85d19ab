/*
 * Forwards the filter of each incoming ScheduleState to the downstream collector, with no skipping
 * of repeated filters.
 */
package app.schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [ScheduleFilter] from [ScheduleState].
 */
class ScheduleFilterCollector(
    private val downstream: FlowCollector<ScheduleFilter>,
) : FlowCollector<ScheduleState> {
    override suspend fun emit(state: ScheduleState) = downstream.emit(state.filter)
}
