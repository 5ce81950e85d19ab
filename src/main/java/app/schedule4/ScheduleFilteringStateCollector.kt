/*
 * Reads the view model's current state once from its state holder and returns it after passing it
 * through n.
 */
package app.schedule4

import F0.n
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import kotlinx.coroutines.CoroutineScope

class ScheduleFilteringStateCollector(val viewModel: ScheduleListViewModel) {
    suspend fun CoroutineScope.collect(): ScheduleState {
        val topicState = viewModel.stateFlowHolder.getState()
        return topicState.n()
    }
}
