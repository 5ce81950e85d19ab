package support

import kotlinx.coroutines.flow.Flow

/**
 * Flow helpers callers reach as static functions.
 */
object Bridge {
    /**
     * Collects the flow, handing each value to [action] in order.
     */
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
