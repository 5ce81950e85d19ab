package app.schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListState
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts [ScheduleItemListState.Content] out of a [Flow] of [ScheduleState].
 */
class ListStateFlow(
    private val upstream: Flow<ScheduleState>,
) : Flow<ScheduleItemListState.Content?> {
    override suspend fun collect(collector: FlowCollector<ScheduleItemListState.Content?>) {
        upstream.collect(
            object : FlowCollector<ScheduleState> {
                override suspend fun emit(state: ScheduleState) {
                    // Outside list mode the list state is discarded, so timeline mode always
                    // yields null here.
                    val listState = state.listState.takeIf { state.mode == ScheduleMode.List }
                    // A list state that is not Content, such as an empty state, is emitted as
                    // null instead of being filtered out.
                    collector.emit(listState as? ScheduleItemListState.Content)
                }
            }
        )
    }
}
