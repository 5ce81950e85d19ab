/*
 * Wraps each collector in TagActivitiesCollector, so every database emitted upstream re-runs the
 * given raw query and sends the mapped rows downstream.
 */
package activity

import activities.ContentActivity
import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.toActivity
import androidx.sqlite.db.SupportSQLiteQuery as TagQuery

class TagActivitiesFlow(val upstream: Flow<EventDatabase>, val query: TagQuery) : Flow<List<ContentActivity>> {
    override suspend fun collect(collector: FlowCollector<List<ContentActivity>>) {
        upstream.collect(TagActivitiesCollector(collector, query))
    }

    class TagActivitiesCollector(val collector: FlowCollector<List<ContentActivity>>, val query: TagQuery) : FlowCollector<EventDatabase> {
        override suspend fun emit(value: EventDatabase) {
            // The same query object is reused on every emission, and an empty result is still
            // emitted as an empty list.
            val activities = value.sessionDao.getByQuery(query).map { it.toActivity() }
            collector.emit(activities)
        }

    }
}
