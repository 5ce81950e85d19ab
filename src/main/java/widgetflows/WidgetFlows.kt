/*
 * Flow adapters for widget collections. They show a widget's info only while its condition flow
 * holds, merge per-cell streams into widget groups, map an upstream through a function, and order
 * cells by index. Each class builds its operator chain afresh on every collect, so each collector
 * gets its own upstream subscription.
 */
package widgetflows

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import conditions.ConditionSource
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import widgetmodel.IndexedViewModel

/** A widget's info while its conditions hold (kind 0), null while they do not. */
class IndexedWidgetFlow(
    private val conditions: Flow<Boolean>,
    private val widgetInfo: ConditionSource,
    private val kind: Int,
) : Flow<WidgetCollectionConfiguration.Instance.WidgetInfo?> {
    /**
     * widgetInfo is cast on each true value, so a ConditionSource that is not a WidgetInfo throws
     * ClassCastException at that point.
     */
    override suspend fun collect(collector: FlowCollector<WidgetCollectionConfiguration.Instance.WidgetInfo?>) =
        conditions.map { holds -> if (holds) widgetInfo as WidgetCollectionConfiguration.Instance.WidgetInfo else null }.collect(collector)
}

/**
 * The widgets of every cell (kind 0): each stream emits a cell's index and its widgets, or null
 * while none shows; the result holds the cells that show widgets, in the streams' order.
 */
class CombinedWidgetsFlow(
    private val streams: Array<Flow<Pair<Int, List<IndexedViewModel>>?>>,
    private val kind: Int,
) : Flow<List<WidgetGroup>> {
    /**
     * combine waits until every stream has emitted once, then re-emits on each change. For
     * example, (0, [a]), null and (2, [b, c]) give two groups, for rows 0 and 2.
     */
    override suspend fun collect(collector: FlowCollector<List<WidgetGroup>>) =
        combine(*streams) { cells ->
            cells.filterNotNull().map { (row, widgets) -> WidgetGroup(row, widgets.map { IndexedWidget(it) }) }
        }.collect(collector)
}

/** The upstream's values passed through [transform] (kind 0). */
class ReducedWidgetsFlow(
    private val upstream: Flow<*>,
    private val transform: (Any?) -> Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.map { transform(it) }.collect(collector)
}

/** Orders widget collection cells by their index (kind 0). */
class WidgetOrderComparator(private val kind: Int) : Comparator<WidgetCollectionCellLayoutData> {
    override fun compare(a: WidgetCollectionCellLayoutData, b: WidgetCollectionCellLayoutData) = a.index.compareTo(b.index)
}
