package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Collects the latest of the flow's values, in the collecting coroutine's context. */
suspend fun <T> Flow<T>.collectLatestInSafeContext(action: suspend (T) -> Unit) = collectLatest(action)
