/*
 * Tests PerformersViewModel through the PerformerService interface, over a fake EventDatabase
 * whose performer DAO serves three in-memory rows. Every other DAO and database hook throws, so a
 * passing test shows the service touches only the performer DAO's findById and loadAll. The
 * database source emits the fake database once, and Dispatchers.Unconfined runs the work on the
 * calling thread. The tests check the sorted list and the lookup of one performer.
 */
package performers

import android.app.Application
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import app.performers.PerformerService
import app.performers.db.PerformerDao
import app.performers.db.PerformerEntity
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.ScheduleItemDao
import stage.StageDao
import timeslot2.TimeSlotDao

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PerformersViewModelTest {
    /** Performer rows in table order. */
    private val rows = arrayListOf(
        PerformerEntity("p3", "The Third", null, null, null, listOf(), listOf()),
        PerformerEntity("p2", "Second Band", "Rock", null, 2, listOf("https://img/second.png"), listOf("rock")),
        PerformerEntity("p1", "First Act", null, null, 1, null, null),
    )

    private val dao = object : PerformerDao {
        // Writes and raw queries throw, so the service may only read through findById and loadAll.
        override fun insert(performers: List<PerformerEntity>) = throw UnsupportedOperationException()
        override fun findById(performerId: String): PerformerEntity? = rows.firstOrNull { it.id == performerId }
        override fun loadAll(): List<PerformerEntity> = rows
        override fun loadByQuery(query: SupportSQLiteQuery): List<PerformerEntity> = throw UnsupportedOperationException()
    }

    private val database = object : EventDatabase() {
        override fun sessionDao(): ContentActivityDao = throw UnsupportedOperationException()
        override fun speakerDao(): PerformerDao = dao
        override fun eventDao(): app.schedule2.ScheduleItemDao = throw UnsupportedOperationException()
        override fun ticketDao(): StageDao = throw UnsupportedOperationException()
        override fun venueDao(): TimeSlotDao = throw UnsupportedOperationException()
        override fun bookmarkDao(): ScheduleItemDao = throw UnsupportedOperationException()
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
            throw UnsupportedOperationException()
        // Tracks only the performer table.
        override fun createInvalidationTracker() = InvalidationTracker(this, "PerformerEntity")
        override fun clearAllTables() = throw UnsupportedOperationException()
    }

    private val service: PerformerService = PerformersViewModel(object : EventDatabaseSource {
        override fun eventFlowSource(): StateFlow<EventDatabase?> = MutableStateFlow(database)
    }, Dispatchers.Unconfined)

    @Test
    fun performersAreListedInTheirOrderThoseWithoutOneLast() = runBlocking {
        assertEquals(listOf("p1", "p2", "p3"), service.allPerformers.first().map { it.itemId })
    }

    @Test
    fun aPerformersDetailIsFoundByItsId() = runBlocking {
        // first takes the first emission of the lookup for p2, whose image list has a single
        // entry.
        val performer = service.findPerformer("p2").first()

        assertEquals("Second Band", performer.name)
        assertEquals("https://img/second.png", performer.imageUrl)
    }
}
