package app.list.viewmodel

import com.allevan.lorroren.list.viewmodel.ListState
import kotlinx.coroutines.flow.FlowCollector

// Forwards the content of each emitted state to the wrapped collector.
class SpecialFlow<T>(
    val upstream: FlowCollector<ListViewState>
) : FlowCollector<ListState> {
    /**
     * Only the content reaches the wrapped collector; everything else in each ListState is
     * dropped.
     */
    override suspend fun emit(value: ListState) = value
        .content
        .let { upstream.emit(it) }
}
