/*
 * Dispatches each favorite id emission to the list state as UpdatePinnedItemsCache.
 */
package app.list.viewmodel

import com.allevan.lorroren.list.viewmodel.ListViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.shareIn

/**
 * Eagerly with replay 0: ids emitted before this collector subscribes are dropped.
 */
internal suspend fun <T> ListViewModel<T>.collectPinnedItemIds() = itemIdProvider
    .favoriteIdsFlow
    .shareIn(scope, SharingStarted.Eagerly, 0)
    .collectLatest { ids ->
        state.dispatch(UpdatePinnedItemsCache(ids))
    }
