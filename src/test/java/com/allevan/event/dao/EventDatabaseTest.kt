/*
 * Fills an in-memory Room event database with one stage, three schedule items and their time
 * slots. It then reads them through ScheduleDataSource with an SQL tag filter. The test checks
 * which items come back, in what order, and which stage is attached to each.
 */
package com.allevan.event.dao

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.schedule.data.ScheduleDataSource
import app.schedule2.ScheduleItemEntity
import com.allevan.lorroren.filtering.SqlCondition
import database.EventDatabaseSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stage.StageEntity
import timeslot2.TimeSlotEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDatabaseTest {
    /**
     * allowMainThreadQueries lets the DAOs run on the test thread; each test instance gets its own
     * in-memory database, gone once closed.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    @Test
    fun storedItemsAreListedWithTheirSlotAndStageByTag() = runBlocking {
        database.ticketDao().insertAll(arrayListOf(StageEntity(1, 1, "Main stage", null, null, listOf(), listOf())))
        database.eventDao().insertAll(listOf(
            ScheduleItemEntity(10, 1, 1, "Concert", null, null, listOf(), listOf("music"), listOf("p1")),
            ScheduleItemEntity(11, 2, null, "Pottery", null, null, listOf(), listOf("workshop"), listOf()),
            ScheduleItemEntity(12, 1, 1, "Late set", null, null, listOf(), listOf("music", "late"), listOf()),
        ))
        database.venueDao().insert(listOf(
            TimeSlotEntity(100, 10, "2026-07-03T00:00:00+02:00", "2026-07-03T20:00:00+02:00", null),
            TimeSlotEntity(101, 11, "2026-07-04T00:00:00+02:00", "2026-07-04T10:00:00+02:00", null),
            TimeSlotEntity(102, 12, "2026-07-03T00:00:00+02:00", "2026-07-03T18:00:00+02:00", null),
        ))
        // The source reads the database from a StateFlow; Dispatchers.Unconfined starts its work
        // on the calling thread.
        val source = ScheduleDataSource(object : EventDatabaseSource {
            override fun eventFlowSource(): StateFlow<EventDatabase?> = MutableStateFlow(database)
        }, Dispatchers.Unconfined)

        // The pattern includes the quotes around music, so only the whole tag "music" matches, not
        // the workshop item; first() takes the first list the flow emits.
        val items = source.loadItems(SqlCondition("tags LIKE ?", listOf("%\"music\"%"))).first()

        // Only the two music items come back, 12 before 10; the list is compared, so order counts
        // as well as membership.
        assertEquals(listOf(12L, 10L), items.map { it.item.id })
        // items[1] is item 10, which carries the stage's name with it.
        assertEquals("Main stage", items[1].stage?.name)
        assertEquals(listOf("music", "late"), items[0].item.tags)
    }
}
