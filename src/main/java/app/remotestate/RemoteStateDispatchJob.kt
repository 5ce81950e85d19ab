/*
 * A coroutine body that sends the current project's queued state through a dispatcher kept per
 * tag.
 */
package app.remotestate

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends what the current project has queued, through its dispatcher (created on first use); with
 * no project tag or no remote state configured there is nothing to send to.
 */
class RemoteStateDispatchJob(
    private val dispatcher: CmsRemoteStateDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tag = dispatcher.projectProvider.tag ?: return
        if (dispatcher.remoteState == null) return
        // A dispatcher already stored for the tag is reused; otherwise createProjectDispatcher
        // builds one from the shared dispatcher. For example, a first run for tag "a" takes the
        // create path.
        val projectDispatcher = dispatcher.projectDispatchers[tag] ?: CmsRemoteStateDispatcher.createProjectDispatcher(dispatcher)
        projectDispatcher.dispatch()
    }
}
