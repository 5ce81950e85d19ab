/*
 * For each database emitted into it, looks up the DAO's items by performer name and passes them to
 * the upstream collector as timed schedule items.
 */
package app.schedule.data

import app.schedule.mapping.toTimedScheduleItem
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import kotlinx.coroutines.flow.FlowCollector

class PerformerItemsFlow(
    private val upstream: FlowCollector<List<TimedScheduleItem>>,
    private val performerName: String,
) : FlowCollector<EventDatabase> {
    override suspend fun emit(t: EventDatabase) {
        // LIKE pattern matching the quoted performer name
        val items = t.bookmarkDao.getByPerformer("%\"$performerName\"%")
        upstream.emit(items.map { it.toTimedScheduleItem() })
    }

}
