package database

import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.flow.StateFlow

/**
 * Gives the current event database; a new value is published each time the database is rebuilt.
 */
interface EventDatabaseSource {
    fun eventFlowSource(): StateFlow<EventDatabase?>
}
