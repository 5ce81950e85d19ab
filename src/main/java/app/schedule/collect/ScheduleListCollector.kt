/*
 * Pushes each emitted list of schedule items into the adapter and shows the recycler; while the
 * list is null, the recycler stays hidden but keeps its space.
 */
package app.schedule.collect

import android.view.View
import app.onboarding.ThunkSupplier
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ScheduleListFragment.collectScheduleList() {
  viewModel.scheduleItems.collectLatest { adapterData ->
    when (adapterData) {
      null -> binding.scheduleListRecycler.visibility = View.INVISIBLE
      else -> {
        binding.scheduleListRecycler.visibility = View.VISIBLE
        // The recycler is handed over lazily through a supplier rather than directly.
        adapter.setScheduleItems(adapterData.items, ThunkSupplier { binding.scheduleListRecycler })
      }
    }
  }
}
