/*
 * Gives two action types the names the collectors use. It also defines three suspend function
 * types, each bound to one ListViewModel, that each run one of that model's collections once
 * started in a coroutine scope. Each invoke suspends for as long as the view model's collect
 * method runs and returns its result.
 */
package app.list.viewmodel

import com.allevan.lorroren.list.viewmodel.ListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The action that sets a list's filtering predicate (the collectors' name for [FilteringUpdated]). */
typealias SetFilterPredicate = FilteringUpdated

/** The action that brings a list's favourite ids up to date (the collectors' name for [FavoritesIdsUpdated]). */
typealias UpdatePinnedItemsCache = FavoritesIdsUpdated

/** The coroutine a list view model starts to follow its filtering predicates. */
internal class ListViewModelInitCollector(
    private val viewModel: ListViewModel<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until collectFilteringPredicates returns, so the launching coroutine is occupied
     * for that whole time.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectFilteringPredicates()
}

/** The coroutine a list view model starts to follow its favourite ids. */
internal class ListViewModelSetCollector(
    private val viewModel: ListViewModel<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until collectPinnedItemIds returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectPinnedItemIds()
}

/** The coroutine a list view model starts to follow the selected list. */
internal class ListViewModelModeCollector(
    private val viewModel: ListViewModel<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until collectSelectedList returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectSelectedList()
}
