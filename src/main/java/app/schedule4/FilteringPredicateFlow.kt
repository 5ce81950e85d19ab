/*
 * Turns a stream of computed filtering predicates into a bare change signal: each upstream value,
 * null included, becomes one Unit downstream.
 */
package app.schedule4

import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a [Unit] for every [FilteringPredicate.FilteringPredicateComputed] of the upstream [Flow].
 */
class FilteringPredicateFlow(
    private val upstream: Flow<FilteringPredicate.FilteringPredicateComputed?>,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            object : FlowCollector<FilteringPredicate.FilteringPredicateComputed?> {
                // The predicate is discarded; the upstream waits while the downstream collector
                // handles each Unit.
                override suspend fun emit(computed: FilteringPredicate.FilteringPredicateComputed?) {
                    collector.emit(Unit)
                }
            }
        )
    }
}
