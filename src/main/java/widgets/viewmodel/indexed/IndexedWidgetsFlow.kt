/*
 * Turns each list of widget configurations from the upstream flow into the widgets it can build,
 * paired with this cell's index. Collecting wraps the downstream collector in a private collector,
 * so each upstream list yields exactly one downstream emission. A list from which no widget gets
 * built is emitted as null instead of a pair.
 */
package widgets.viewmodel.indexed

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import logging.util.log
import widgetmodel.IndexedViewModel as Widget
import widgets2.WidgetProvider

internal class IndexedWidgetsFlow(
    private val upstream: Flow<List<WidgetCollectionConfiguration.Instance.WidgetInfo>>,
    private val widgetParser: WidgetProvider,
    private val tag: String,
    private val context: androidx.fragment.app.Fragment,
    private val errorReporter: Logger,
    private val layoutData: WidgetCollectionCellLayoutData,
) : Flow<Pair<Int, List<Widget>>?> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, List<Widget>>?>) {
        upstream.collect(
            IndexedWidgetsCollector(
                collector,
                widgetParser,
                tag,
                context,
                errorReporter,
                layoutData,
            )
        )
    }

    private class IndexedWidgetsCollector(
        private val collector: FlowCollector<Pair<Int, List<Widget>>?>,
        private val widgetParser: WidgetProvider,
        private val tag: String,
        private val context: androidx.fragment.app.Fragment,
        private val errorReporter: Logger,
        private val layoutData: WidgetCollectionCellLayoutData,
    ) : FlowCollector<List<WidgetCollectionConfiguration.Instance.WidgetInfo>> {
        override suspend fun emit(value: List<WidgetCollectionConfiguration.Instance.WidgetInfo>) {
            // For example, entries a, b, c with b failing and index 2 give the pair of 2 and the
            // widgets for a and c, in input order.
            val result = buildList {
                value.forEach {
                    try {
                        // A null from createWidget skips the entry, and a throw is logged so the
                        // remaining entries still get built.
                        widgetParser.createWidget(it, tag, context)?.let { widget -> add(widget) }
                    } catch (t: Throwable) {
                        errorReporter
                            .log("Problem parsing widget $it", t)
                    }
                }
            }
                .takeIf { it.isNotEmpty() }
                ?.let { layoutData.index to it }
            // Null is emitted as well, so an all-failing list still reaches downstream.
            collector.emit(result)
        }
    }
}
