package viewmodel

import androidx.lifecycle.ViewModel
import app.performers.PerformerService
import app.performers2.performersForTags
import com.allevan.event.performers.Performer
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * The performers list: the performers whose tags match the current filter, switched to the new
 * filter's performers whenever it changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PerformersListViewModel(
    val performersRepository: PerformerService,
    filters: Flow<FilteringPredicate.FilteringPredicateComputed?>,
) : ViewModel() {
    val performers: Flow<List<Performer?>?> =
        filters.transformLatest<FilteringPredicate.FilteringPredicateComputed?, List<Performer?>?> {
            performersForTags(this, it)
        }
}
