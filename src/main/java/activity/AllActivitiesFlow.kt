/*
 * Collecting this flow collects the upstream through an ActivityMapFlow wrapped around the
 * collector, so each upstream value is handled there on its way down.
 */
package activity

import activities.ContentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every stored activity, read again from each database the upstream sends.
 */
class AllActivitiesFlow(private val upstream: Flow<Any?>) : Flow<List<ContentActivity>> {
    override suspend fun collect(collector: FlowCollector<List<ContentActivity>>) {
        upstream.collect(ActivityMapFlow(collector))
    }
}
