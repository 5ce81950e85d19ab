/*
 * Wraps a list state flow as a view state flow. On each collection it maps the states to their
 * content and skips the states whose content is null.
 */
package widget

import app.list.viewmodel.ListViewState
import com.allevan.lorroren.list.viewmodel.ListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull

/** A list's states as the screen shows them (kind 1): the content of each state that has one. */
class LocationSource(private val upstream: Flow<ListState>, private val kind: Int) : Flow<ListViewState> {
    override suspend fun collect(collector: FlowCollector<ListViewState>) = upstream.mapNotNull { it.content }.collect(collector)
}
