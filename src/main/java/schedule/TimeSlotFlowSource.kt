/*
 * Turns the timed-items query for one id into a stream of that item's first time slot.
 */
package schedule

import app.schedule.data.ScheduleDataSource
import com.allevan.event.timeSlot.TimeSlot
import flows.FlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The first time slot of a schedule item, by the item's id, again whenever the database is rebuilt;
 * null while the item has none.
 */
class TimeSlotFlowSource(private val dataSource: ScheduleDataSource) : FlowSource {
    /**
     * Queries with a one-id list; no rows give null, several give the first row's slot.
     */
    override fun loadFlow(id: Long): Flow<TimeSlot?> =
        dataSource.timedScheduleItems(listOf(id)).map { items -> items.firstOrNull()?.timeSlot }
}
