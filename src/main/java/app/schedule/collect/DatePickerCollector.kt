/*
 * Mirrors the view model's date-picker state onto the fragment's picker: a null state or one with
 * no dates hides it, otherwise it is rendered and shown.
 */
package app.schedule.collect

import android.view.View
import app.schedule4.ScheduleInterval
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerView
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ScheduleListFragment.collectDatePicker() {
  viewModel.datePickerState.collectLatest { state ->
    when {
      state == null || state.dates.isEmpty() -> binding.scheduleListDatePicker.visibility = View.GONE
      else -> {
        // Only DAILY picks daily mode; any other interval falls back to monthly.
        val mode = when (state.interval) {
          ScheduleInterval.DAILY -> DatePickerView.Mode.DAILY
          else -> DatePickerView.Mode.MONTHLY
        }
        binding.scheduleListDatePicker.render(state.dates, mode, state.selectedDate)
        binding.scheduleListDatePicker.visibility = View.VISIBLE
      }
    }
  }
}
