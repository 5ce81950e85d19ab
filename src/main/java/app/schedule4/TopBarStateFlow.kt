/*
 * Wraps a ScheduleState flow so that collecting it yields the top bar state of each view state,
 * null included, one value per upstream state.
 */
package app.schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.lorroren.topbar.TopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts a [TopBarState] out of a [Flow] of [ScheduleState].
 */
class TopBarStateFlow(
    private val upstream: Flow<ScheduleState>,
) : Flow<TopBarState<ScheduleAction>?> {
    /**
     * Each collect call collects the upstream again; no state is shared between collections.
     */
    override suspend fun collect(collector: FlowCollector<TopBarState<ScheduleAction>?>) {
        upstream.collect(
            object : FlowCollector<ScheduleState> {
                override suspend fun emit(state: ScheduleState) {
                    collector.emit(state.viewState.topBar)
                }
            }
        )
    }
}
