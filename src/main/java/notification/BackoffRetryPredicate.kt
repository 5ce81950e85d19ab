package notification

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class BackoffRetryPredicate(
    private val repository: PushRegistrarImpl,
) {
    // Retries exceptions up to 8 attempts, doubling the delay each time; the delay is reset once retrying stops.
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        lastError: Throwable,
        lastAttempt: Long,
    ) = when (lastAttempt < 8L && lastError is Exception) {
        true -> {
            delay(repository.retryDelayMillis)
            repository.retryDelayMillis *= 2L

            true
        }
        else -> {
            repository.retryDelayMillis = 1000L

            false
        }
    }
}
