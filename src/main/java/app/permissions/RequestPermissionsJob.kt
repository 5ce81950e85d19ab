/*
 * Requests system permissions, records every requested name in persisted storage of asked
 * permissions, then sends the grant map to the producer scope and holds it open until the
 * collector closes it.
 */
package app.permissions

import app.host.PermissionRequest
import app.installation.LocalStorageResolver
import app.permissionrequest.PermissionRequestHandler
import app.util.createWrapper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Task to request system permissions.
 *
 */
public class RequestPermissionsJob (
  private val scope: ProducerScope<Map<String, Boolean>>,
  private val request: PermissionRequest,
  private val permissions: Array<String>,
  private val manager: PermissionManager
) {

  public suspend fun run() {
    val result = PermissionRequestHandler.requestPermissions(request, *permissions)
    val koinPermissionStorage = manager.koinPermissionStorage<LocalStorageResolver>()
    val resolver = koinPermissionStorage as LocalStorageResolver
    val contentCache = resolver.projectNode
    val userDefaultsWrapper = createWrapper(contentCache)

    val permissionStorage = PermissionStorage(
      userDefaultsWrapper
    )

    // Remember every permission that has been asked so far
    val askedPermissions = permissionStorage.askedPermissionSet.toHashSet()
    // Because this is a hash set, names already asked, or repeated in the array, are stored once.
    askedPermissions.addAll(permissions)
    PermissionStorage(
      createWrapper(contentCache)
    ).askedPermissionSet = askedPermissions

    scope.trySend(result)
    // Returns only when the collector cancels or closes the flow, for instance after first() takes
    // the map.
    scope.awaitClose()
  }
}
