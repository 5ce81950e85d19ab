/*
 * Sets up a widget RecyclerView once, then keeps its contents in step with each item's
 * authorization. run builds one flow per item that yields the item or null from its Boolean
 * authorization stream. It combines these into the authorized items in their original order. On
 * each combined list it submits the header plus those items to the adapter, toggles visibility and
 * sends to scope whether anything is shown.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.conditions.ConditionSetEvaluator
import authorization.AuthorizedFlows
import decoration.InsetItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import widgetcollection.WidgetCollectionAdapter

internal class WidgetCollectionViewBindCoroutine(
    private val scope: ProducerScope<Boolean>,
    private val view: WidgetCollectionView,
    private val startInset: Int?,
    private val endInset: Int?,
    private val origin: Fragment,
    private val screenName: String,
    private val jobs: List<Job>?,
    private val widgetItems: List<WidgetCollectionView.WidgetItem>,
    private val authorizer: ConditionSetEvaluator,
    private val header: WidgetCollectionView.Header?,
) {
    suspend fun run() {
        // One-time RecyclerView setup
        if (view.isInitialized.not()) {
            view.layoutManager = LinearLayoutManager(view.context)
            view.addItemDecoration(InsetItemDecoration(startInset, endInset))
            // Holds up to 10 off-screen item views before recycling them.
            view.setItemViewCacheSize(10)
            view.widgetAdapter = WidgetCollectionAdapter(
                view.createWidgetProvider(),
                origin,
                screenName,
                jobs,
            )
            view.adapter = view.widgetAdapter
            view.isInitialized = true
        }

        (
            widgetItems
                .map { widgetItem ->
                    AuthorizedFlow(
                        AuthorizedFlows.observeAuthorized(widgetItem, authorizer),
                        widgetItem,
                    )
                }
                .takeIf { list -> list.isNotEmpty() }
                ?.let { list -> CombinedFlow(list.toTypedArray()) }
                ?: flowOf(emptyList())
            )
            .flowOn(Dispatchers.IO)
            .collectLatest { items ->
                view.run {
                    // Example: with items A, B, C where B is unauthorized, plus a header H, the
                    // adapter gets [H, A, C]; collectLatest drops an unfinished update when a
                    // newer list arrives.
                    val list = ArrayList<Any>()
                    header?.let(list::add)
                    list.addAll(items)
                    widgetAdapter.submitList(list)
                    view.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                    // Sends true even when only the header is present, matching the view staying
                    // visible in that case.
                    scope.send(items.isNotEmpty() || header != null)
                }
            }
    }

    /**
     * Associates an item with its authorized state
     */
    private class AuthorizedFlow(
        private val flow: Flow<Boolean>,
        private val source: WidgetCollectionView.WidgetItem,
    ) : Flow<WidgetCollectionView.WidgetItem?> {
        override suspend fun collect(collector: FlowCollector<WidgetCollectionView.WidgetItem?>) {
            flow.collect(AuthorizedFlowCollector(collector, source))
        }
    }

    /**
     * Emits the item only if it is authorized.
     * Otherwise emits null.
     */
    private class AuthorizedFlowCollector(
        private val collector: FlowCollector<WidgetCollectionView.WidgetItem?>,
        private val source: WidgetCollectionView.WidgetItem,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            collector.emit(if (value) source else null)
        }
    }

    private class CombinedFlow(
        private val flows: Array<out Flow<WidgetCollectionView.WidgetItem?>>,
    ) : Flow<List<WidgetCollectionView.WidgetItem>> {
        override suspend fun collect(
            collector: FlowCollector<List<WidgetCollectionView.WidgetItem>>,
        ) {
            // combine waits for every item's flow to emit once, then re-emits on any change;
            // filterNotNull drops unauthorized entries.
            combine(*flows) { it.filterNotNull() }.collect(collector)
        }
    }
}
