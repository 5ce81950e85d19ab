/*
 * Exposes the current event database as a StateFlow that holds null until a database exists.
 */
package database

import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Gives the current event database; a new value is published each time the database is rebuilt.
 */
interface EventDatabaseSource {
    /**
     * Implementers publish each rebuilt database here; changes skips the null starting value.
     */
    fun eventFlowSource(): StateFlow<EventDatabase?>

    /** The current database and each rebuilt one, once there is one. */
    fun changes(): Flow<EventDatabase> = eventFlowSource().filterNotNull()
}
