/*
 * For each database emitted into it, loads the DAO's items for the fixed list of schedule item ids
 * and passes them on as timed schedule items.
 */
package app.schedule.data

import app.schedule.mapping.toTimedScheduleItem
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import kotlinx.coroutines.flow.FlowCollector

class ScheduleItemIdsFlow(
    private val upstream: FlowCollector<List<TimedScheduleItem>>,
    private val scheduleItemIds: List<String>,
) : FlowCollector<EventDatabase> {
    override suspend fun emit(t: EventDatabase) {
        val items = t.bookmarkDao.getByScheduleItemIds(scheduleItemIds)
        // The list is emitted once per incoming database, even when it is empty.
        upstream.emit(items.map { it.toTimedScheduleItem() })
    }

}
