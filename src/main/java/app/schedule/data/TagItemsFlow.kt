/*
 * Runs a caller-built tag query against each database emitted into it and passes the resulting
 * items on as timed schedule items.
 */
package app.schedule.data

import app.schedule.mapping.toTimedScheduleItem
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.FlowCollector

class TagItemsFlow(
    private val upstream: FlowCollector<List<TimedScheduleItem>>,
    private val tagFilter: SupportSQLiteQuery,
) : FlowCollector<EventDatabase> {
    override suspend fun emit(t: EventDatabase) {
        // The same query object is reused unchanged on every emission.
        val items = t.bookmarkDao.getByTags(tagFilter)
        upstream.emit(items.map { it.toTimedScheduleItem() })
    }

}
