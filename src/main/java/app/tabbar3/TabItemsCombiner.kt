package app.tabbar3

import conditions.ConditionSource
import kotlinx.coroutines.flow.FlowCollector

internal class TabItemsCombiner : suspend (FlowCollector<List<ConditionSource>>, Array<ConditionSource?>) -> Unit {

    /**
     * Keeps the input order of the non-null entries; an all-null array emits an empty list.
     */
    override suspend fun invoke(collector: FlowCollector<List<ConditionSource>>, arrays: Array<ConditionSource?>) {
        // Unauthorized items arrive as null and are left out
        val items = arrays.asList().filterNotNull()
        collector.emit(items)
    }
}
