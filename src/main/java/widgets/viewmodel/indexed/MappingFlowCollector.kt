/*
 * Applies mapper to each emitted list and passes its single result, which may be null, straight on
 * to upstream.
 */
package widgets.viewmodel.indexed

import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val mapper: (List<Any?>) -> Any?,
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        upstream.emit(mapper.invoke(value))
    }
}
