/*
 * Feeds the performers matching a tag predicate into a flow collector.
 */
package app.performers2

import com.allevan.event.performers.Performer
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import viewmodel.PerformersListViewModel

// Switches to the performers flow matching the latest computed predicate.
suspend fun PerformersListViewModel.performersForTags(emitter: FlowCollector<List<Performer?>?>, tags: FilteringPredicate.FilteringPredicateComputed?) {
    // A null tags value passes a null predicate to the repository; emitAll suspends until that
    // flow completes.
    emitter.emitAll(performersRepository.performersFor(tags?.predicate()))
}
