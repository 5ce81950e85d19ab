/*
 * Both steps suspend, so callers run them from a coroutine; RoomEventDataProcessor implements them
 * with Room.
 */
package app.event.bindings

import java.io.File

/**
 * Turns the event part of a content into the event database: [process] builds the database from
 * the content's event files into a folder, [apply] makes the database in a folder the current one.
 */
interface EventDataProcessor {
    suspend fun process(source: File, target: File)

    suspend fun apply(baseDir: File)
}
