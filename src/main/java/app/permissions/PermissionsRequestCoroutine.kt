/*
 * Asks for a set of Android runtime permissions and emits one Boolean into a producer channel
 * saying whether the request was approved, then suspends until the channel is closed. If every
 * permission is already held it sends true at once. Otherwise it takes the first route that
 * applies: a direct system request when any permission is absent from the stored request history;
 * a rationale dialog, or a direct request when no rationale config is set, for the first
 * permission whose rationale the platform asks to show; and finally the manager's settings-panel
 * flow. Each route waits only for the first value its job produces.
 */
package app.permissions

import androidx.fragment.app.FragmentActivity as Activity
import android.os.Build
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import app.ui.nav.NavBarUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.awaitClose
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig
import app.installation.LocalStorageResolver
import kotlin.coroutines.Continuation

class PermissionsRequestCoroutine(
    private val permissions: Array<out String>,
    private val permissionManager: PermissionManager,
    private val activity: Activity,
    private val rationale: RationalePanelConfig?,
    private val resultCallback: SettingsPanelConfig?
) : suspend (ProducerScope<Boolean>) -> Unit {
    /** The manager's form: the same arguments and an unused continuation. */
    constructor(
        permissions: Array<out String>,
        permissionManager: PermissionManager,
        activity: Activity,
        rationale: RationalePanelConfig?,
        resultCallback: SettingsPanelConfig?,
        @Suppress("UNUSED_PARAMETER") unused: Continuation<*>?,
    ) : this(permissions, permissionManager, activity, rationale, resultCallback)

    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        // When everything is already granted, no request job is started at all.
        if (permissions.all { x -> permissionManager.hasPermissions(x) }) {
            scope.trySend(true)
            scope.awaitClose()
            return
        }

        // Stays false when no route applies, for example when no permission needs a rationale and
        // resultCallback is null.
        var permissionApproved = false
        // The labeled block lets each route leave early with return@request, so every path ends at
        // the single send below.
        run request@{
            // A permission missing from the request history triggers a new request
            for (permission in permissions) {
                val storage = permissionManager.koinPermissionStorage<LocalStorageResolver>()

                if (!PermissionRequestHistory(storage).requestedPermissions.value.contains(permission)) {
                    val result = NavBarUtils.runRequest(
                        RequestPermissionsJob(activity, permissions.copyOf(), permissionManager),
                    ).first()

                    // Approval needs every entry in the result map to be true; an empty map also
                    // counts as approved, since all() on no entries is true.
                    permissionApproved = result.values.all { x -> x }
                    return@request
                }
            }
            for (permission in permissions) {
                // The notification permission is only a runtime permission from API 33, so below
                // that it is never checked for a rationale.
                if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                    continue
                }
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    continue
                }
                if (rationale != null) {
                    permissionApproved = NavBarUtils.runRequest(
                        RationaleDialogJob(permissionManager, rationale, activity, permissions.copyOf()),
                    ).first()
                } else {
                    val result = NavBarUtils.runRequest(
                        RequestPermissionsJob(activity, permissions.copyOf(), permissionManager),
                    ).first()

                    permissionApproved = result.values.all { x -> x }
                }
                // Only the first permission needing a rationale triggers a job, and that job still
                // receives the whole permission array.
                return@request
            }
            // No rationale applies: fall back to the settings panel, if one is configured
            if (resultCallback != null) {
                val permissionRequestApprovedFlow = permissionManager.requestPermissions(resultCallback, *permissions)

                permissionApproved = permissionRequestApprovedFlow.first() as Boolean
            }
        }
        scope.trySend(permissionApproved)
        scope.awaitClose()
    }
}
