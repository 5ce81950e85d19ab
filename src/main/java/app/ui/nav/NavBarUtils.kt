package app.ui.nav

import app.installation.LocalStorageNodeContract
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ui2.StorageWrapper

object NavBarUtils {
    /**
     * A cold flow that runs the request job each time it is collected; the job sends its result
     * into the flow.
     */
    @JvmStatic
    fun <T> runRequest(job: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(job)

    @JvmStatic
    fun createWrapper(node: LocalStorageNodeContract): StorageWrapper = app.util.createWrapper(node)
}
