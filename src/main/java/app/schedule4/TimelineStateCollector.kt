/*
 * Forwards the timeline content, or null, once per incoming ScheduleState.
 */
package app.schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ScheduleTimelineState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [ScheduleTimelineState.Content] from [ScheduleState].
 */
class TimelineStateCollector(
    private val downstream: FlowCollector<ScheduleTimelineState.Content?>
) : FlowCollector<ScheduleState> {

    override suspend fun emit(state: ScheduleState) {
        // takeIf gives null in List mode, and the safe cast below turns any non-Content timeline
        // state, such as Empty, into null too.
        val timelineState = state.timelineState.takeIf { state.mode == ScheduleMode.Timeline }
        downstream.emit(timelineState as? ScheduleTimelineState.Content)
    }
}
