package widgets.viewmodel.indexed

import kotlinx.coroutines.flow.FlowCollector
import widgetmodel.IndexedViewModel as Widget

internal object IndexedWidgetsCombineLambda {
    suspend operator fun invoke(collector: FlowCollector<List<IndexedWidgets>>, vararg args: Pair<Int, List<Widget>>?) {
        // Entries without any widget arrive as null and are skipped
        val indexedWidgets = args.toList().filterNotNull().map { IndexedWidgets(it.first, it.second) }
        collector.emit(indexedWidgets)
    }
}
