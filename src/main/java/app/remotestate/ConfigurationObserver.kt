/*
 * A coroutine body that runs a RemoteStateCollector for the dispatcher in the scope it is given.
 */
package app.remotestate

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the dispatcher launches when it is built: runs its [RemoteStateCollector], which
 * follows the core configuration of the current project and sends what the project has queued.
 */
class ConfigurationObserver(
    private val dispatcher: CmsRemoteStateDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A new collector is built on each invoke, and its member extension collect is called on the
     * given scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = with(RemoteStateCollector(dispatcher)) { scope.collect() }
}
