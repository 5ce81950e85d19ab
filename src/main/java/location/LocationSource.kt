/*
 * Wraps the checks for the two location permissions. isPermissionGranted asks the platform
 * directly. permissionStatus builds on that and on the permission manager's record.
 * requestPermission hands both permissions to the manager and returns its Flow.
 */
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.di.get
import di.AppComponent
import kotlinx.coroutines.flow.Flow
import permissions.AuthorizationStatus
import permissions.PermissionManager
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig

/**
 * The device's location as the map screen reads it: whether the app may show where the user is,
 * and its request through the app's permission manager.
 */
class LocationSource(private val context: Context) {

    /**
     * Both permissions are checked and requested together, and holding either one counts as
     * granted.
     */
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** True while the app holds a location permission (fine or coarse). */
    fun isPermissionGranted(): Boolean =
        permissions.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * The location permission's state, as the notification permission's is read: granted, asked
     * before (not determined) or never asked (restricted).
     */
    fun permissionStatus(): AuthorizationStatus = when {
        isPermissionGranted() -> AuthorizationStatus.Authorized.INSTANCE
        // Reached only when the platform reports neither permission; if the manager's granted list
        // still holds one of them, the state is NotDetermined, otherwise it is Restricted.
        AppComponent.get().get<PermissionManager>().getGrantedPermissions().any { it in permissions } -> AuthorizationStatus.NotDetermined.INSTANCE
        else -> AuthorizationStatus.Restricted.INSTANCE
    }

    /**
     * Asks for the fine and coarse location permissions (the rationale panel first, the settings
     * panel after a denial): whether they were granted. [foreground] is not read: the fine and
     * coarse permissions are asked either way.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun requestPermission(activity: FragmentActivity, rationalePanelConfig: RationalePanelConfig, settingsPanelConfig: SettingsPanelConfig, foreground: Boolean): Flow<Boolean> =
        AppComponent.get().get<PermissionManager>().request(activity, rationalePanelConfig, settingsPanelConfig, *permissions)
}
