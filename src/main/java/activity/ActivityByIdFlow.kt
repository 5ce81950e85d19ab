/*
 * Wraps each collector in ActivityByIdCollector, so every database emitted upstream triggers one
 * id lookup whose mapped result goes downstream.
 */
package activity

import activities.ContentActivity
import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.toActivity

class ActivityByIdFlow(val upstream: Flow<EventDatabase>, val id: Long) : Flow<ContentActivity?> {
    override suspend fun collect(collector: FlowCollector<ContentActivity?>) {
        upstream.collect(ActivityByIdCollector(collector, id))
    }

    class ActivityByIdCollector(val collector: FlowCollector<ContentActivity?>, val id: Long) : FlowCollector<EventDatabase> {
        override suspend fun emit(value: EventDatabase) {
            // A missing row yields null, which is still emitted rather than skipped.
            val activity = value.sessionDao.getById(id)?.toActivity()
            collector.emit(activity)
        }

    }
}
