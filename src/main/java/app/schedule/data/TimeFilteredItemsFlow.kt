/*
 * A cold flow that does nothing until collected. On each collect it starts its own collection of
 * the database flow, and for every database queries the items for the fixed timestamp and emits
 * them as timed schedule items.
 */
package app.schedule.data

import app.schedule.mapping.toTimedScheduleItem
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeFilteredItemsFlow(private val upstream: Flow<EventDatabase>, private val time: Long) :
    Flow<List<TimedScheduleItem>> {
    override suspend fun collect(collector: FlowCollector<List<TimedScheduleItem>>) {
        // Wraps the caller's collector so that each upstream database becomes one list emission;
        // this returns when the upstream completes.
        return upstream.collect(TimeFilteredItemsCollector(collector, time))
    }

    class TimeFilteredItemsCollector(
        private val downStream: FlowCollector<List<TimedScheduleItem>>,
        private val time: Long,
    ) : FlowCollector<EventDatabase> {
        override suspend fun emit(t: EventDatabase) {
            val filteredBookmarks = t.bookmarkDao.getByTimestamp(time)
            downStream.emit(filteredBookmarks.map { it.toTimedScheduleItem() })
        }
    }

}
