/*
 * Re-runs push registration each time the opted-in topic set changes to a non-empty value. Each
 * run reads the current token, collects the registration flow to completion, then calls
 * onRegistrationCollected.
 */
package notification

import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import permissions.PermissionManager

class TopicSetWatchJob(
    private val repository: PushRegistrarImpl,
) : suspend (CoroutineScope) -> Unit {
    // The form PushRegistrarImpl launches it in; the continuation argument is unused.
    constructor(repository: PushRegistrarImpl, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(repository)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        PermissionManager.optedInTopics
            // Empty topic sets are skipped.
            .mapNotNull { topics -> topics.takeUnless { it.isEmpty() } }
            .collectLatest {
                val token = repository.tokenProperty.value

                repository
                    .observeRegistration(token)
                    .collect()

                repository.onRegistrationCollected()
            }
    }
}
