/*
 * Pushes each filtering predicate into the list state as a SetFilterPredicate action.
 */
package app.list.viewmodel

import com.allevan.lorroren.list.viewmodel.ListViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> ListViewModel<T>.collectFilteringPredicates() = this
    .filteringPredicateState
    .collectLatest { predicate ->
        state.dispatch(SetFilterPredicate(predicate))
    }
