/*
 * Scrolls the list back to its top whenever the selected schedule emits, ignoring the emitted
 * value.
 */
package app.schedule.collect

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ScheduleListFragment.collectSelectedSchedule() {
  viewModel.selectedSchedule.collectLatest { scheduleUi ->
    recyclerView.scrollToPosition(0)
  }
}
