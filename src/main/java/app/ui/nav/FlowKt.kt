package app.ui.nav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Flow helpers the schedule's loading calls. */
object FlowKt {
    /** The list the flow gives first. */
    suspend fun <T> awaitList(flow: Flow<List<T>>): List<T> = flow.first()
}
