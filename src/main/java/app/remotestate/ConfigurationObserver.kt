package app.remotestate

import com.allevan.core.recipe.CoreConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Keeps the dispatcher's remote state in step with the latest core configuration, and sends what
 * the current project has queued once a configuration is there.
 */
class ConfigurationObserver(
    private val dispatcher: CmsRemoteStateDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (dispatcher.configHolder.state as StateFlow<CoreConfiguration?>).filterNotNull().collect { configuration ->
            dispatcher.remoteState = configuration.remoteState
            dispatcher.scope.launch { RemoteStateDispatchJob(dispatcher, null).invoke(this) }
        }
    }
}
