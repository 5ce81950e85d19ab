/*
 * Tests ScheduleDataSource.loadItems against a stub EventDatabase whose schedule DAO returns four
 * fixed joined rows for any query, out of order. Every other DAO method and Room hook throws,
 * except createInvalidationTracker and loadTimeSlotsOf, which returns nothing. The source gets the
 * database through a StateFlow already holding it and runs on Dispatchers.Unconfined. The first
 * emission can therefore be taken inside runBlocking and checked for order and contents.
 */
package app.schedule.data

import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import app.performers.db.PerformerDao
import app.schedule2.ScheduleItemEntity
import com.allevan.event.dao.EventDatabase
import content.activity.dao.ContentActivityDao
import database.EventDatabaseSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import schedule.ScheduleItemDao
import schedule.ScheduleItemTimeSlotStage
import stage.StageDao
import stage.StageEntity
import timeslot2.TimeSlotDao
import timeslot2.TimeSlotEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleDataSourceTest {
    /**
     * Each row has time slot id 100 plus the item id, stage 3 named "Main stage", and a start that
     * may be null.
     */
    private fun row(id: Long, day: String, start: String?): ScheduleItemTimeSlotStage =
        ScheduleItemTimeSlotStage(
            ScheduleItemEntity(id, 7, 3, "Item $id", null, null, listOf(), listOf("music"), listOf()),
            TimeSlotEntity(100 + id, id, day, start, null),
            StageEntity(3, 1, "Main stage", null, null, listOf(), listOf()),
        )

    /** Database rows as the joined query returns them, in table order. */
    private val rows = arrayListOf(
        row(1, "2024-05-02T00:00:00+02:00", "2024-05-02T12:00:00+02:00"),
        row(2, "2024-05-02T00:00:00+02:00", "2024-05-02T10:00:00+02:00"),
        row(3, "2024-05-01T00:00:00+02:00", "2024-05-01T20:00:00+02:00"),
        row(4, "2024-05-02T00:00:00+02:00", null),
    )

    /**
     * Only the members below that return values can be used; any other call fails with
     * UnsupportedOperationException.
     */
    private val database = object : EventDatabase() {
        override fun sessionDao(): ContentActivityDao = throw UnsupportedOperationException()
        override fun speakerDao(): PerformerDao = throw UnsupportedOperationException()
        override fun eventDao(): app.schedule2.ScheduleItemDao = throw UnsupportedOperationException()
        override fun ticketDao(): StageDao = throw UnsupportedOperationException()
        override fun venueDao(): TimeSlotDao = throw UnsupportedOperationException()
        override fun bookmarkDao(): ScheduleItemDao = object : ScheduleItemDao {
            override fun loadByActivityId(activityId: Long): List<ScheduleItemTimeSlotStage> = throw UnsupportedOperationException()
            override fun loadByPerformerIds(performerId: String?): List<ScheduleItemTimeSlotStage> = throw UnsupportedOperationException()
            // The same list comes back for every query, so the order asserted below comes from
            // loadItems rather than from SQL.
            override fun loadByQuery(query: SupportSQLiteQuery): List<ScheduleItemTimeSlotStage> = rows
            override fun loadByIds(ids: List<Long>): List<ScheduleItemTimeSlotStage> = throw UnsupportedOperationException()
            // No extra time slots are returned for any item.
            override fun loadTimeSlotsOf(scheduleItemId: Long): List<TimeSlotEntity> = emptyList()
        }
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
            throw UnsupportedOperationException()
        override fun createInvalidationTracker() = InvalidationTracker(this, "ScheduleItemEntity")
        override fun clearAllTables() = throw UnsupportedOperationException()
    }

    @Test
    fun loadItemsReturnsTheStoredItemsInTimeOrder() = runBlocking {
        val source = ScheduleDataSource(object : EventDatabaseSource {
            // A fresh MutableStateFlow that already holds the stub, so the source never waits for
            // a database.
            override fun eventFlowSource(): StateFlow<EventDatabase?> = MutableStateFlow(database)
        }, Dispatchers.Unconfined)

        // first() takes only the first emission; the null argument is passed as it stands.
        val items = source.loadItems(null).first()

        // Day first; on one day a slot without a start comes before those with one.
        assertEquals(listOf(3L, 4L, 2L, 1L), items.map { it.item.id })
        assertEquals("Main stage", items[0].stage?.name)
        // items[2] is item 2, whose slot starts at 10:00.
        assertEquals(10, items[2].timeSlot.startDate?.hour)
    }
}
