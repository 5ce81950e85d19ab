/*
 * Wraps each emitted list of items in TabBarViewData with the layout's default tab index and
 * forwards it upstream.
 */
package app.tabbar3

import com.allevan.lorroren.tabBar.TabBarLayoutData
import conditions.ConditionSource
import kotlinx.coroutines.flow.FlowCollector

internal class TabItemsMappingFlow<T>(
    private val upstream: FlowCollector<TabBarViewData>,
    private val layoutData: TabBarLayoutData
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val items = value as List<ConditionSource>
        // The default index is read from layoutData again on every emission.
        val viewData = TabBarViewData(layoutData.defaultTabIndex, items)
        upstream.emit(viewData)
    }
}
