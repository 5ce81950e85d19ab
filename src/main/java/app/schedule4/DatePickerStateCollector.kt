/*
 * Passes the date picker of each ScheduleState's view state to the downstream collector, once per
 * incoming state.
 */
package app.schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [ViewState.DatePickerState] from [ScheduleState].
 */
class DatePickerStateCollector(
    private val downstream: FlowCollector<ViewState.DatePickerState?>
) : FlowCollector<ScheduleState> {
    override suspend fun emit(state: ScheduleState) {
        // Null is forwarded as is, not skipped.
        downstream.emit(state.viewState.datePicker)
    }
}
