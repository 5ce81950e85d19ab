package notification

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import permissions.PermissionManager

class TopicSetWatchJob(
    private val repository: PushRegistrarImpl,
) {
    suspend operator fun invoke() {
        PermissionManager.optedInTopics
            // Empty topic sets are skipped.
            .mapNotNull { topics -> topics.takeUnless { it.isEmpty() } }
            .collectLatest {
                // The token is read each time a topic set arrives.
                val token = repository.tokenProperty.key.value

                // A newer non-empty topic set cancels this collection, so onRegistrationCollected
                // is skipped for the superseded set.
                repository
                    .observeRegistration(token)
                    .collect()

                repository.onRegistrationCollected()
            }
    }
}
