/*
 * Exposes a flow, so the answer can change while it is being watched.
 */
package deferredcommand

import kotlinx.coroutines.flow.Flow

/**
 * Tells the deferred command service whether it may run its commands now.
 */
interface StateSource {
    fun enabled(): Flow<Boolean>
}
