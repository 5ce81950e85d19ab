/*
 * Shows a settings dialog with positive and negative buttons and reports a Boolean through a
 * producer scope. The class doubles as a suspend function on ProducerScope, so the manager can
 * build it without a scope and pass it as a flow block. SettingsResultJob forwards the next value
 * from the manager's permissionRequests channel.
 */
package app.permissions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import permissions.SettingsPanelConfig

/**
 * Task to display the system settings configuration dialog.
 *
 */
public class SettingsDialogJob (
  private val scope: ProducerScope<Boolean>?,
  private val manager: PermissionManager,
  private val dialogParams: SettingsPanelConfig,
  private val permissions: Array<String>
) : suspend (ProducerScope<Boolean>) -> Unit {

  /** The manager's form: no scope yet (the flow's scope comes to invoke) and an unused continuation. */
  constructor(
    manager: PermissionManager,
    dialogParams: SettingsPanelConfig,
    permissions: Array<String>,
    @Suppress("UNUSED_PARAMETER") unused: Continuation<*>?
  ) : this(null, manager, dialogParams, permissions)

  /**
   * Copies this job with the flow's scope, so run on the copy has a non-null scope.
   */
  override suspend fun invoke(scope: ProducerScope<Boolean>) =
    SettingsDialogJob(scope, manager, dialogParams, permissions).run()

  public suspend fun run() {

    manager.routeNavigator.showDialog(
      title = dialogParams.title,
      text = dialogParams.message ?: "",
      buttonPositive = dialogParams.positiveButtonString,
      buttonPositiveAction = SettingsIntentTask(
        dialogParams,
        manager,
        permissions,
        scope
      ),
      buttonNegative = dialogParams.negativeButtonString,
      buttonNegativeAction = LazyValueProvider(scope, 0)
    )

    // Throws NullPointerException if run is called directly on an instance built without a scope.
    scope!!.awaitClose()
  }

  internal class SettingsResultJob(
    private val resultChannel: ProducerScope<Boolean>,
    private val manager: PermissionManager
  ) {

    suspend fun run() {
      val stream = manager.permissionRequests
      val result : Boolean = stream.receive()
      resultChannel.trySend(result)
    }

  }
}
