/*
 * Turns a stream of databases into a stream for one stage id. Collecting this flow wraps the
 * downstream collector in a StageMapCollector. On each database emission, that collector looks up
 * the id and emits either a rebuilt Stage or null.
 */
package event.stage.repository

import com.allevan.event.dao.EventDatabase
import com.allevan.event.stage.Stage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted database to the stage with the given [id], or null when there is none.
 */
class StageByIdFlow(
    private val upstream: Flow<EventDatabase>,
    private val id: Long,
) : Flow<Stage?> {

    /**
     * Each collect call starts its own collection of upstream, with a fresh StageMapCollector.
     */
    override suspend fun collect(collector: FlowCollector<Stage?>) {
        upstream.collect(StageMapCollector(collector, id))
    }

    class StageMapCollector(
        private val collector: FlowCollector<Stage?>,
        private val id: Long,
    ) : FlowCollector<EventDatabase> {

        override suspend fun emit(value: EventDatabase) {
            collector.emit(
                value.ticketDao().getById(id)?.let {
                    val photos = it.photos
                    val tags = it.tags
                    val stageId = it.id
                    val name = it.name
                    val subtitle = it.subtitle
                    val stageDetailLink = it.stageDetailLink
                    val order = it.order
                    // Copies the found row's fields into a new Stage; note that order is passed
                    // second.
                    Stage(stageId, order, name, subtitle, stageDetailLink, photos, tags)
                }
            )
        }
    }
}
