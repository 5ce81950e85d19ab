/*
 * Checks that StageRepository.getStage follows the EventDatabaseSource's flow and reads the stage
 * again from each database it emits. database builds an EventDatabase whose ticketDao looks stage
 * rows up by id among the given entities, and every other member throws, so any other access fails
 * the test. The test collects two values: the stage from the first database, then null from a
 * replacement without that row.
 */
package event.stage.repository

import android.app.Application
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.allevan.event.dao.EventDatabase
import database.EventDatabaseSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stage.StageDao
import stage.StageEntity
import java.util.ArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StageRepositoryTest {
    /** An event database holding the given stage rows. */
    private fun database(vararg stages: StageEntity) = object : EventDatabase() {
        override fun ticketDao(): StageDao = object : StageDao {
            // Returns the first row with that id, or null when none matches.
            override fun getStageById(id: Long): StageEntity? = stages.firstOrNull { it.stageId == id }
            override fun insertAll(stages: ArrayList<StageEntity>?) = throw UnsupportedOperationException()
        }
        override fun sessionDao() = throw UnsupportedOperationException()
        override fun speakerDao() = throw UnsupportedOperationException()
        override fun eventDao() = throw UnsupportedOperationException()
        override fun venueDao() = throw UnsupportedOperationException()
        override fun bookmarkDao() = throw UnsupportedOperationException()
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
            throw UnsupportedOperationException()
        // The one member besides ticketDao that returns a real object; it tracks the single table
        // name given here.
        override fun createInvalidationTracker() = InvalidationTracker(this, "StageEntity")
        override fun clearAllTables() = throw UnsupportedOperationException()
    }

    @Test
    fun aStageIsReadFromEachDatabaseTheEventGets() = runBlocking {
        // The source starts with no database, and seen[0] being the stage shows that no value was
        // emitted while it held null.
        val databases = MutableStateFlow<EventDatabase?>(null)
        val repository = StageRepository(object : EventDatabaseSource {
            override fun eventFlowSource(): StateFlow<EventDatabase?> = databases
        }, Dispatchers.Unconfined)
        val seen = mutableListOf<com.allevan.event.stage.Stage?>()

        // take(2) ends the collection after two values, which lets join below return.
        val job = launch { repository.getStage(3).take(2).toList(seen) }
        databases.value = database(StageEntity(3, 2, "Main stage", null, "stage/3", listOf("a.jpg"), listOf("music")))
        // Waiting for the first value before replacing the database keeps StateFlow's conflation
        // from skipping the first one.
        while (seen.isEmpty()) yield()
        // a rebuilt database without the stage
        databases.value = database()
        job.join()

        // The entity's fields reach Stage unchanged and in the same order.
        assertEquals(com.allevan.event.stage.Stage(3, 2, "Main stage", null, "stage/3", listOf("a.jpg"), listOf("music")), seen[0])
        assertNull(seen[1])
    }
}
