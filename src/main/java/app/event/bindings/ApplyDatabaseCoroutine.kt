/*
 * Replaces the event database with a file under baseDir by closing and deleting the database the
 * processor's flow currently provides, then setting the shared EventDatabase.databaseFile holder
 * to the new path; the holder stays null from before the close until the new path is set.
 */
package app.event.bindings

import di.AppComponent
import logging.Logger
import kotlinx.coroutines.flow.first
import com.allevan.event.dao.EventDatabase
import java.io.File

private const val EVENT_DATABASE_NAME = "event-database"

class ApplyDatabaseCoroutine(
    private val processor: RoomEventDataProcessor,
    private val baseDir: File
) {
    // Closes the current database, deletes it and points the event database at the file in baseDir.
    suspend operator fun invoke() {
        // first() suspends until the provider's flow emits a database, so the call waits if none
        // is available yet.
        val currentDatabase = processor.eventFlowSourceProvider.get().first()

        val databaseFile = EventDatabase.databaseFile
        databaseFile.value = null
        currentDatabase.close()
        processor.context.deleteDatabase(EVENT_DATABASE_NAME)
        // The new file keeps the same name as the deleted database.
        databaseFile.value = File(baseDir, EVENT_DATABASE_NAME)

        Logger.debug(AppComponent.instance().logger(), "New database successfully applied.")
    }
}
