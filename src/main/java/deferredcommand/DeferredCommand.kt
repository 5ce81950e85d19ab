/*
 * The contract for commands that the deferred service replays from stored states.
 */
package deferredcommand

import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState

/**
 * A command run later, once for each stored state of its [key]. It returns the states to keep for
 * the next run: none when it is done, its own state again to be retried.
 */
internal interface DeferredCommand {
    val key: DeferredCommandKey

    /**
     * Suspending, so a run can wait on network or storage without blocking its caller.
     */
    suspend fun execute(state: DeferredCommandState): Set<DeferredCommandState>
}
