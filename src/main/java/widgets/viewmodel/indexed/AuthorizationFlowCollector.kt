package widgets.viewmodel.indexed

import conditions.ConditionSource
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorizationFlowCollector(
    private val upstream: FlowCollector<ConditionSource?>,
    private val authorization: ConditionSource,
) : FlowCollector<Boolean> {
    // Passes the item on only while authorized, null otherwise
    override suspend fun emit(value: Boolean) {
        // Emitting null rather than skipping lets downstream drop the item again when
        // authorization later turns false.
        upstream.emit(if (value) authorization else null)
    }
}
