/*
 * Merges several flows of optional widget entries into one flow of lists. combine first emits once
 * every flow has a value, then again on each change, keeping array order and dropping nulls.
 */
package widgets.viewmodel.indexed

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class WidgetFlowCombiner(
    private val flows: Array<Flow<WidgetCollectionConfiguration.Instance.WidgetInfo?>>,
) : Flow<List<WidgetCollectionConfiguration.Instance.WidgetInfo>> {

    override suspend fun collect(collector: FlowCollector<List<WidgetCollectionConfiguration.Instance.WidgetInfo>>) {
        // Unauthorized widgets arrive as null and are left out
        combine(*flows) { it.toList().filterNotNull() }.collect(collector)
    }
}
