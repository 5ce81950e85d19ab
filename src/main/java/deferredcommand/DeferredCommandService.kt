/*
 * Its only call suspends, so callers must use it from a coroutine.
 */
package deferredcommand

import com.allevan.core.deferredcommand.DeferredCommandState

/**
 * Keeps states for their deferred commands and runs the commands when it is allowed to.
 */
internal interface DeferredCommandService {
    suspend fun defer(state: DeferredCommandState)
}
