/*
 * Builds a fresh event database from the content folder's JSON lists and delivers it as a file.
 * process opens a Room database under the build name, empties it, decodes five list files and
 * inserts each through its own DAO, closes it, copies the file into the target folder and deletes
 * the build copy. The parse steps reach the database only through database(), so they depend on
 * process having set updateDatabase first.
 */
package app.event.bindings

import android.content.Context
import androidx.room.Room
import app.performers.db.PerformerEntity
import app.schedule2.ScheduleItemEntity
import com.allevan.event.activity.content.ContentActivity
import com.allevan.event.dao.EventDatabase
import com.allevan.event.performers.content.ContentPerformer
import com.allevan.event.scheduleItem.content.ContentScheduleItem
import com.allevan.event.stage.content.ContentStage
import com.allevan.event.timeSlot.content.ContentTimeSlot
import content.activity.dao.ContentActivityEntity
import app.di.get
import database.EventDatabaseSource
import di.AppComponent
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import logging.Logger
import stage.StageEntity
import timeslot2.TimeSlotEntity
import java.io.File

/**
 * Only a failed build leaves a file under this name, because process deletes it after a successful
 * copy.
 */
private const val UPDATE_DATABASE_NAME = "updateDB"
private const val EVENT_DATABASE_NAME = "event-database"

/**
 * The event content's JSON files (activities, performers, schedule items, time slots and stages of
 * the event folder) stored in a Room event database. The database is built under its own name, then
 * copied as "event-database" into the target folder, which [apply] opens in place of the current
 * one. The work runs on [scope]'s thread (the single thread scope), as part of the caller's job.
 */
class RoomEventDataProcessor @JvmOverloads constructor(
    private val json: Json,
    @JvmField val context: Context,
    private val scope: CoroutineScope,
    /** The current event database (the app's event database source), which [apply] closes before it is replaced. */
    @JvmField val eventFlowSourceProvider: Supplier<Flow<EventDatabase>> = Supplier { AppComponent.get().get<EventDatabaseSource>().changes() },
) : EventDataProcessor {
    /** The database being built by [process]. */
    @JvmField
    var updateDatabase: EventDatabase? = null

    // minusKey(Job) keeps scope's dispatcher but not its Job, so the block stays a child of the
    // caller's job and cancelling the caller cancels the build; with scope's Job left in, that Job
    // would become the parent instead.
    override suspend fun process(source: File, target: File) = withContext(scope.coroutineContext.minusKey(Job)) {
        val database = Room.databaseBuilder(context, EventDatabase::class.java, UPDATE_DATABASE_NAME).build()
        // Assigned before parsing starts; every parse step reaches the database through
        // database(), which throws while this field is null.
        updateDatabase = database
        // Copy and delete below run only on success, so a failed earlier build leaves its rows in
        // this file; clearing here keeps them out of the new database.
        database.clearAllTables()
        // For example, 3 activities, 2 performers, 5 schedule items, 8 time slots and 1 stage sum
        // to 19. A decoding or insert error stops the remaining steps, skips the copy, delete and
        // log, and propagates out of process.
        val itemCount = try {
            parseEvents(source) + parsePerformers(source) + parseScheduleItems(source) + parseTimeSlots(source) + parseVenues(source)
        } finally {
            // Closed on failure too; closing before the copy leaves everything written in the file.
            database.close()
        }
        context.getDatabasePath(UPDATE_DATABASE_NAME).copyTo(File(target, EVENT_DATABASE_NAME), overwrite = true)
        // Runs only after the copy returns, so if copying throws, the built file stays under the
        // build name.
        context.deleteDatabase(UPDATE_DATABASE_NAME)
        Logger.debug(AppComponent.instance().logger(), "New database successfully processed with $itemCount items.")
    }

    // The coroutine object is created and invoked at once; apply returns only when it has
    // finished.
    override suspend fun apply(baseDir: File) = ApplyDatabaseCoroutine(this, baseDir)()

    private fun database(): EventDatabase = checkNotNull(updateDatabase) { "updateDatabase" }

    /** The list in the event folder's file; a missing file is an empty list. */
    private fun <T> read(source: File, name: String, serializer: DeserializationStrategy<List<T>>): List<T> {
        val file = File(source, name)
        // The file is decoded in one piece as a JSON list; malformed content throws, which inside
        // process aborts the build.
        return if (file.exists()) json.decodeFromString(serializer, file.readText()) else emptyList()
    }

    private fun parseEvents(source: File): Int {
        val activities = read(source, "activities.json", ListSerializer(ContentActivity.serializer()))
        database().sessionDao().insertAll(ArrayList(activities.map {
            ContentActivityEntity(it.id, it.order, it.name, it.subtitle, it.description, it.photos, it.tags)
        }))
        return activities.size
    }

    private fun parsePerformers(source: File): Int {
        val performers = read(source, "performers.json", ListSerializer(ContentPerformer.serializer()))
        database().speakerDao().insert(performers.map {
            PerformerEntity(it.id, it.name, it.subtitle, it.description, it.order, it.photos, it.tags)
        })
        return performers.size
    }

    private fun parseScheduleItems(source: File): Int {
        val items = read(source, "scheduleItems.json", ListSerializer(ContentScheduleItem.serializer()))
        database().eventDao().insertAll(items.map {
            ScheduleItemEntity(it.id, it.activityId, it.stageId, it.name, it.subtitle, it.description, it.photos, it.tags, it.performerIds)
        })
        return items.size
    }

    private fun parseTimeSlots(source: File): Int {
        val timeSlots = read(source, "timeSlots.json", ListSerializer(ContentTimeSlot.serializer()))
        database().venueDao().insert(timeSlots.map {
            TimeSlotEntity(it.id, it.scheduleItemId, it.dayOfEventText, it.startDateText, it.endDateText)
        })
        return timeSlots.size
    }

    private fun parseVenues(source: File): Int {
        val stages = read(source, "stages.json", ListSerializer(ContentStage.serializer()))
        database().ticketDao().insertAll(ArrayList(stages.map {
            StageEntity(it.id, it.order, it.name, it.subtitle, it.stageDetailLink, it.photos, it.tags)
        }))
        return stages.size
    }
}
