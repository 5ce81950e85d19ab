/*
 * Collector adapter that maps every session in each emitted database to a ContentActivity and
 * forwards the list.
 */
package activity

import activities.ContentActivity
import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.flow.FlowCollector
import mapping.toActivity

class ActivityMapFlow<T>(val upstream: FlowCollector<List<ContentActivity>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not an EventDatabase throws ClassCastException here.
        val activities = (value as EventDatabase).sessionDao.all.map { it.toActivity() }
        upstream.emit(activities)
    }
}
