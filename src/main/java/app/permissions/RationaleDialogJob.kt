/*
 * Shows a permission rationale dialog and turns a system permission request into one Boolean for a
 * producer channel; RationaleResultJob runs RequestPermissionsJob inside a callbackFlow and
 * reduces its result map.
 */
package app.permissions

import app.host.PermissionRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import permissions.RationalePanelConfig

/**
 * Task to display the permission rationale dialog.
 *
 */
public class RationaleDialogJob (
  private val scope: ProducerScope<Boolean>,
  private val manager: PermissionManager,
  private val dialogParams: RationalePanelConfig,
  private val request: PermissionRequest,
  private val permissions: Array<String>
) {

  public suspend fun run() {
    manager.routeNavigator.showDialog(
      title = dialogParams.title,
      text = dialogParams.message ?: "",
      buttonPositive = dialogParams.positiveButtonString,
      buttonPositiveAction = RationaleDialogCallback(
        manager,
        scope,
        request,
        permissions
      ),
      buttonNegative = null,
      buttonNegativeAction = null
    )
    // Suspends until the producer scope closes, keeping the flow open while the dialog is shown.
    scope.awaitClose()
  }

  internal class RationaleResultJob(
    private val resultChannel: ProducerScope<Boolean>,
    private val manager: PermissionManager,
    private val request: PermissionRequest,
    private val permissions: Array<String>
  ) {
    suspend fun run() {
      // Granted only when every requested permission was granted
      val result = callbackFlow<Map<String, Boolean>> {
        // The job sends one map and then awaits close; first() takes that map and cancels this
        // flow, which releases that wait. An empty map yields true.
        RequestPermissionsJob(
          this,
          request,
          permissions,
          manager
        ).run()

      }.first().all { it.value }

      resultChannel.trySend(result)
    }

  }
}
