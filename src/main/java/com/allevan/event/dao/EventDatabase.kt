/*
 * Declares a Room database over five entity tables, with accessors for their DAOs and a shared
 * state flow naming the file to seed it from. RoomDatabaseHelper collects that flow and builds a
 * new database for each value. The flow starts at null, which means no seed file.
 */
package com.allevan.event.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.performers.db.PerformerEntity
import app.schedule2.ScheduleItemEntity
import content.activity.dao.ContentActivityEntity
import converters.LocalizedStrings
import stage.StageEntity
import timeslot2.TimeSlotEntity
import app.performers.db.PerformerDao
import app.schedule2.ScheduleItemDao
import schedule.ScheduleItemDao as BookmarkDao
import content.activity.dao.ContentActivityDao
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import stage.StageDao
import timeslot2.TimeSlotDao

/**
 * Room checks an existing database against this entity list and version, so changing the entities
 * needs a version bump.
 */
@Database(
    entities = [ContentActivityEntity::class, ScheduleItemEntity::class, TimeSlotEntity::class, StageEntity::class, PerformerEntity::class],
    version = 1,
    exportSchema = false,
)
/**
 * LocalizedStrings supplies the conversions for entity columns that Room cannot store directly.
 */
@TypeConverters(LocalizedStrings::class)
abstract class EventDatabase : RoomDatabase() {
    abstract fun sessionDao(): ContentActivityDao
    abstract fun speakerDao(): PerformerDao
    abstract fun eventDao(): ScheduleItemDao
    abstract fun ticketDao(): StageDao
    abstract fun venueDao(): TimeSlotDao
    abstract fun bookmarkDao(): BookmarkDao

    /** The stored content activities. */
    val sessionDao: ContentActivityDao
        get() = sessionDao()

    /** The lookups of schedule items joined with their time slots and stages. */
    val bookmarkDao: BookmarkDao
        get() = bookmarkDao()

    companion object {
        // Null builds without a seed file, and every new value makes the helper build the database
        // again.
        val databaseState = MutableStateFlow<File?>(null)

        /** The same file state, under the name the database's appliers set it by. */
        @JvmStatic
        val databaseFile: MutableStateFlow<File?>
            get() = databaseState
    }
}
