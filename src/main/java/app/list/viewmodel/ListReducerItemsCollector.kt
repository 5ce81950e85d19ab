package app.list.viewmodel

import com.allevan.lorroren.list.viewmodel.ListReducer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import source.ItemSource

// Loads the items through the reducer's data source.
internal suspend fun <T> ListReducer<T>.loadItems() = dataSource.fetchItems()

/** The block that loads a list reducer's items in a coroutine (DelegateFactory kind 3 runs it). */
class ListReducerItemsCollector(
    private val reducer: ListReducer<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<ItemSource.Item> {
    override suspend fun invoke(scope: CoroutineScope) = reducer.loadItems()
}
