/*
 * Tests TimeSlotDaoImpl against an in-memory Room database that declares only the TimeSlotEntity
 * table. TimeSlotDatabase_Impl gives Room the open helper that creates that table and an
 * invalidation tracker over it. The test inserts three slots for two schedule items and expects
 * the lookup for item 5 to return that item's two ids in order.
 */
package timeslot2

import android.app.Application
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A database holding only the event database's TimeSlotEntity table; Room builds it as its _Impl. */
abstract class TimeSlotDatabase : RoomDatabase()

/**
 * Room finds this class by reflection, as the abstract class's name plus "_Impl" in the same
 * package, so renaming or moving it makes build() fail.
 */
class TimeSlotDatabase_Impl : TimeSlotDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // startDate and endDate are the only nullable columns, which lets the slots
                    // below leave them null.
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                        "CREATE TABLE `TimeSlotEntity` (`id` INTEGER NOT NULL, `scheduleItemId` INTEGER NOT NULL, `dayOfEvent` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`id`))"
                    )

                    // An in-memory database is created fresh on each build, so only onCreate runs
                    // and no upgrade step is needed.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, "TimeSlotEntity")

    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeSlotDaoImplTest {
    @Test
    fun storedSlotsAreFoundByTheirScheduleItem() {
        // Main-thread queries are allowed because the test calls the DAO directly on its own
        // thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TimeSlotDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = TimeSlotDaoImpl(database)

        // Slots 1 and 3 belong to schedule item 5, and slot 2 belongs to item 6, so the lookup
        // must filter by item.
        dao.insert(listOf(
            TimeSlotEntity(1, 5, "2024-05-01T00:00:00+02:00", "2024-05-01T10:00:00+02:00", null),
            TimeSlotEntity(2, 6, "2024-05-01T00:00:00+02:00", null, null),
            TimeSlotEntity(3, 5, "2024-05-02T00:00:00+02:00", null, "2024-05-02T12:00:00+02:00"),
        ))

        val slots = dao.findByScheduleItemId(5).map { (it as TimeSlotEntity).id }
        // The list is compared in order, so the query must return slot 1 before slot 3.
        assertEquals(listOf(1L, 3L), slots)
    }
}
