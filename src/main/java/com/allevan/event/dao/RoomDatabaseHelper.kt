/*
 * Builds the Room event database and publishes it as a state flow. It builds again each time the
 * seed file in EventDatabase.databaseState changes. Consumers read eventFlowSource, which stays
 * null until the first build finishes.
 */
package com.allevan.event.dao

import logging.info

import android.content.Context
import androidx.room.Room
import di.AppComponent
import database.EventDatabaseSource
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RoomDatabaseHelper(
    private val context: Context,
    scope: CoroutineScope
) : EventDatabaseSource {
    private val databaseState = MutableStateFlow<EventDatabase?>(null)

    init {
        scope.launch {
            EventDatabase.databaseState
                .collectLatest { file: File? ->
                    AppComponent.get().logger.info("Creating Event database from file $file")
                    // Every build uses the same name, so a new seed file opens the same on-disk
                    // database.
                    val builder = Room.databaseBuilder<EventDatabase>(
                        context = context,
                        klass = EventDatabase::class.java,
                        name = "event-database",
                    )
                    // Room copies from the file only when that database does not exist yet.
                    file?.also { builder.createFromFile(it) }
                    databaseState.value = builder.build()
                }
        }
    }

    override fun eventFlowSource(): StateFlow<EventDatabase?> = databaseState.asStateFlow()
}
