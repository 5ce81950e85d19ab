/*
 * Follows the dispatcher's non-null configurations, as paired with the project provider by
 * withProject, and for each one stores its remote state on the dispatcher and then dispatches for
 * the current project.
 */
package app.remotestate

import app.remotestate.CmsRemoteStateDispatcher as CMSRemoteStateDispatcher
import common.withProject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class RemoteStateCollector(val dispatcher: CMSRemoteStateDispatcher) {
    suspend fun CoroutineScope.collect() {
        val flow = withProject(dispatcher.configFlow.state.filterNotNull(), dispatcher.projectProvider)
        flow.collectLatest { configuration ->
            dispatcher.remoteState = configuration.remoteState
            // The dispatch runs in the dispatcher's own scope, so a newer configuration cancels
            // only this block and not a launch already started.
            dispatcher.scope.launch {
                val projectId = dispatcher.projectProvider.projectId()

                // Fall back to a newly created dispatcher when none is registered for the project
                val lazyProjectDispatcher = dispatcher.projectDispatchers[projectId] ?: dispatcher.createProjectDispatcher()
                lazyProjectDispatcher.dispatch()
            }
        }
    }
}
