package items

import app.schedule.data.ScheduleDataSource
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The schedule items of the event database, one by its id.
 */
class ItemRepository(private val dataSource: ScheduleDataSource) {

    /** The item with [id], again whenever the database is rebuilt; null while there is none. */
    fun getItem(id: Long): Flow<ScheduleItem?> =
        dataSource.timedScheduleItems(listOf(id)).map { items -> items.firstOrNull()?.item }
}
