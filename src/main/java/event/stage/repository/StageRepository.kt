package event.stage.repository

import com.allevan.event.stage.Stage
import database.EventDatabaseSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The stages of the event database, read on the dispatcher it is given.
 */
class StageRepository(
    private val source: EventDatabaseSource,
    private val dispatcher: CoroutineDispatcher,
) {
    /** The stage with [id], read again from each rebuilt database; null while there is none. */
    fun getStage(id: Long): Flow<Stage?> = StageByIdFlow(source.changes(), id).flowOn(dispatcher)
}
