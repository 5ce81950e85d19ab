package app.schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import flowext.awaitValue

/**
 * Reads the current [ScheduleState] of a [ScheduleListViewModel] so it can be saved.
 */
class ScheduleStateSnapshot(
    private val model: ScheduleListViewModel,
) {

    /**
     * Suspends until the state store yields a value, so callers must not expect an immediate
     * return.
     */
    suspend operator fun invoke(): ScheduleState =
        awaitValue(model.stateStore.state)
}
