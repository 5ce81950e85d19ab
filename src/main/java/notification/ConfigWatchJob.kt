/*
 * Watches configuration updates built from the stored config flow and the config source. For each
 * update that has a notification API URL, it starts a registration pass in the repository's scope.
 * A pass reads the current token, collects the registration flow to completion, then calls
 * onRegistrationCollected.
 */
package notification

import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import util.configurationUpdates

internal class ConfigWatchJob(
    private val repository: PushRegistrarImpl,
) : suspend (CoroutineScope) -> Unit {
    // The form PushRegistrarImpl launches it in; the continuation argument is unused.
    constructor(repository: PushRegistrarImpl, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(repository)

    /**
     * The scope argument is ignored, since passes run in repository.scope instead.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        repository.localStorage.configFlow
            .configurationUpdates(repository.configSource)
            .collectLatest { configuration ->
                // Registration is only refreshed when notification endpoints are configured.
                if (configuration?.notifications?.apiUrl != null) {
                    // The pass is launched in the repository's scope rather than run inline, so a
                    // newer configuration cancelling this collectLatest block does not cancel a
                    // pass that has already started.
                    repository.scope.launch {
                        val token = repository.tokenProperty.value

                        repository
                            .observeRegistration(token)
                            .collect()

                        repository.onRegistrationCollected()
                    }
                }
            }
    }
}
