/*
 * Runs ContentSourceImpl over an in-memory SQLite table behind a hand-made DAO, so the queries it
 * builds really execute. The DAO binds each query's arguments into a string array and maps each
 * row to a ContentActivityEntity, parsing tags from the stored JSON array text. The database
 * object hands out only that DAO. The tests check the list view model built on the source with a
 * tag filter, and filterItems with a tag predicate.
 */
package activity

import activities.ContentActivity
import activity.viewmodel.ActivitiesListViewModel
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.performers.db.PerformerDao
import com.allevan.event.dao.EventDatabase
import com.allevan.lorroren.filtering.FilteringPredicate
import content.activity.dao.ContentActivityDao
import content.activity.dao.ContentActivityEntity
import database.EventDatabaseSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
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
class ContentSourceImplTest {
    /** The activity table in SQLite, its lists stored as JSON arrays; queries run with their bound values. */
    private val sqlite = SQLiteDatabase.create(null).apply {
        // Columns are in the order the DAO reads them by index: 0 id, 1 name, 2 tags, 3
        // activityOrder.
        execSQL("CREATE TABLE ContentActivityEntity (id INTEGER PRIMARY KEY, name TEXT, tags TEXT, activityOrder INTEGER)")
        // Drum circle and Choir share the music tag, and Yoga alone carries sport, so each test's
        // filter has a known answer.
        execSQL("INSERT INTO ContentActivityEntity VALUES (1, 'Drum circle', '[\"music\",\"kids\"]', 2)")
        execSQL("INSERT INTO ContentActivityEntity VALUES (2, 'Yoga', '[\"sport\"]', 1)")
        execSQL("INSERT INTO ContentActivityEntity VALUES (3, 'Choir', '[\"music\"]', 3)")
    }

    /**
     * Only loadByQuery is served. findById returns null and the other loaders throw, so any path
     * that uses them fails the test.
     */
    private val dao = object : ContentActivityDao {
        override fun findById(id: Long): ContentActivityEntity? = null
        override fun loadAll(): List<ContentActivityEntity> = throw UnsupportedOperationException()
        override fun insertAll(all: ArrayList<ContentActivityEntity>) = throw UnsupportedOperationException()
        override fun loadByQuery(query: SupportSQLiteQuery): List<ContentActivityEntity> {
            // argCount sizes the array, and bindTo calls back with 1-based indexes, hence index -
            // 1.
            val args = arrayOfNulls<String>(query.argCount)
            query.bindTo(object : SupportSQLiteProgram {
                // Null and blob bindings are not copied, so those slots stay null in args.
                override fun bindNull(index: Int) {}
                override fun bindLong(index: Int, value: Long) { args[index - 1] = value.toString() }
                override fun bindDouble(index: Int, value: Double) { args[index - 1] = value.toString() }
                override fun bindString(index: Int, value: String) { args[index - 1] = value }
                override fun bindBlob(index: Int, value: ByteArray) {}
                override fun clearBindings() {}
                override fun close() {}
            })
            val rows = ArrayList<ContentActivityEntity>()
            // use closes the cursor even if mapping a row throws.
            sqlite.rawQuery(query.sql, args).use { c ->
                while (c.moveToNext()) {
                    // Parses the array text by hand: ["music","kids"] loses its brackets, splits
                    // on commas, and has its quotes trimmed, giving music and kids.
                    val tags = c.getString(2).removeSurrounding("[", "]").split(",").map { it.trim('"') }
                    // Passes id, activityOrder and name from columns 0, 3 and 1, then two nulls,
                    // an empty list and the parsed tags.
                    rows.add(ContentActivityEntity(c.getLong(0), c.getInt(3), c.getString(1), null, null, listOf<String>(), tags))
                }
            }
            return rows
        }
    }

    /**
     * Only sessionDao is usable and returns the table's DAO. Every other DAO, the open helper and
     * clearAllTables throw, so the source must reach activities through sessionDao alone for the
     * tests to pass.
     */
    private val database = object : EventDatabase() {
        override fun sessionDao(): ContentActivityDao = dao
        override fun speakerDao(): PerformerDao = throw UnsupportedOperationException()
        override fun eventDao(): app.schedule2.ScheduleItemDao = throw UnsupportedOperationException()
        override fun ticketDao(): StageDao = throw UnsupportedOperationException()
        override fun venueDao(): TimeSlotDao = throw UnsupportedOperationException()
        override fun bookmarkDao(): ScheduleItemDao = throw UnsupportedOperationException()
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
            throw UnsupportedOperationException()
        override fun createInvalidationTracker() = InvalidationTracker(this, "ContentActivityEntity")
        override fun clearAllTables() = throw UnsupportedOperationException()
    }

    @After
    fun closeTheTable() = sqlite.close()

    /**
     * The state flow already holds the database when the source is built. Dispatchers.Unconfined
     * starts the source's work on the calling thread, here runBlocking's.
     */
    private val source = ContentSourceImpl(object : EventDatabaseSource {
        override fun eventFlowSource(): StateFlow<EventDatabase?> = MutableStateFlow(database)
    }, Dispatchers.Unconfined)

    @Test
    fun theListShowsTheActivitiesOfTheChosenTag() = runBlocking {
        // The filter flow emits once: the tag predicate computed over an empty map.
        val viewModel = ActivitiesListViewModel(source, flowOf(FilteringPredicate.Tag("sport").compute(emptyMap())))

        // Only Yoga carries sport, so one name is expected.
        assertEquals(listOf("Yoga"), viewModel.activities.first().map { it.name })
    }

    @Test
    fun filterItemsKeepsTheActivitiesWithTheTag() = runBlocking {

        @Suppress("UNCHECKED_CAST")
        val activities = (source.filterItems(FilteringPredicate.Tag("music")) as Flow<List<ContentActivity>>).first()

        // Both music activities, 1 then 3. This order matches both their ids and their
        // activityOrder values, 2 and 3.
        assertEquals(listOf(1L, 3L), activities.map { it.itemId })
        // Activity 1's tags keep their stored order, which shows that the hand parsing above kept
        // both entries.
        assertEquals(listOf("music", "kids"), activities[0].tags)
    }
}
