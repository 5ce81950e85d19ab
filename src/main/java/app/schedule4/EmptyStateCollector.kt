/*
 * Forwards the active schedule mode's empty state, or null, once per incoming ScheduleState.
 */
package app.schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListState
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ScheduleTimelineState
import com.allevan.lorroren.empty.EmptyState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [EmptyState] from [ScheduleState].
 */
class EmptyStateCollector(
    private val downstream: FlowCollector<EmptyState?>
) : FlowCollector<ScheduleState> {
    override suspend fun emit(state: ScheduleState) {
        // Only the active mode's state is checked: in Timeline mode with a Content timeline state,
        // null is emitted even if the list state is Empty.
        val emptyState = when (state.mode) {
            ScheduleMode.List -> state.listState as? ScheduleItemListState.Empty
            ScheduleMode.Timeline -> state.timelineState as? ScheduleTimelineState.Empty
        }
        downstream.emit(emptyState)
    }
}
