/*
 * Adapts a flow of permission updates into a flow of authorization statuses. Each emitted update,
 * whatever its value, triggers a fresh read of provider.permissionState, and the result goes to
 * the collector.
 */
package app.interests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import notifications2.NotificationPermissionProvider
import permissions.AuthorizationStatus

/**
 * The notification permission's state, read again from the provider each time the granted
 * permissions change. The variant is the caller's tag for this kind of launcher.
 */
class RequestLauncher(
    private val permissionUpdates: Flow<*>,
    private val provider: NotificationPermissionProvider,
    private val variant: Int,
) : Flow<AuthorizationStatus> {
    override suspend fun collect(collector: FlowCollector<AuthorizationStatus>) {
        // The update values themselves are ignored, so two identical updates still emit twice, and
        // nothing is emitted until the upstream flow emits.
        permissionUpdates.map { provider.permissionState }.collect(collector)
    }
}
