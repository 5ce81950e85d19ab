/*
 * Observes the view model's content filtered by a predicate's tags query and forwards that flow to
 * the collector.
 */
package activity.viewmodel

import app.ui.nav.forwardAll
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.flow.FlowCollector

class ActivitiesTagsFlatMapper(
    private val viewModel: ActivitiesListViewModel,
) {
    suspend fun transform(collector: FlowCollector<*>, input: FilteringPredicate.FilteringPredicateComputed?) {
        // A null predicate still triggers observation, with a null tag filter.
        val tagFilter = input?.tagsQuery()
        viewModel.contentSource.observeFiltered(tagFilter).forwardAll(collector)
    }
}
