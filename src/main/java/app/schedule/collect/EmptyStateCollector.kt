/*
 * Shows the empty-state view whenever the view model emits a state, and hides it on null while
 * keeping its layout space.
 */
package app.schedule.collect

import android.view.View
import app.utils.MiscHelpers
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ScheduleListFragment.collectEmptyState() {
  viewModel.emptyState.collectLatest { state ->
    when (state) {
      null -> binding.scheduleEmpty.visibility = View.INVISIBLE
      else -> {
        binding.scheduleEmpty.visibility = View.VISIBLE
        // Render receives a scope obtained from the fragment's view lifecycle owner.
        val scope = MiscHelpers.getOrCreateScope(viewLifecycleOwner)
        binding.scheduleEmpty.render(state, scope)
      }
    }
  }
}
