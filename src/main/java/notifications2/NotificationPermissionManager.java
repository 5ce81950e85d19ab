/*
 * Answers notification permission questions by delegating to PermissionManager, with the SDK level
 * from DeviceInfo choosing the path. From API 33 (TIRAMISU) on, POST_NOTIFICATIONS is checked and
 * requested. On older levels the state is always Authorized and a request flow yields true at
 * once. getRequestLauncher hands the shared permissionUpdates flow and this provider to a
 * RequestLauncher, and getSettingsIntent opens the app's notification settings.
 */
package notifications2;

import androidx.fragment.app.FragmentActivity;

import app.device.DeviceInfo;

import app.interests.RequestLauncher;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import kotlinx.coroutines.flow.FlowKt;

import permissions.AuthorizationStatus;
import permissions.PermissionManager;
import permissions.SettingsPanelConfig;

public final class NotificationPermissionManager implements NotificationPermissionProvider {
    public static final Companion Companion = new Companion();
    public final PermissionManager permissionManager;
    public final DeviceInfo buildConfigProvider;

    public NotificationPermissionManager(PermissionManager permissionManager, DeviceInfo buildConfigProvider) {
        this.permissionManager = permissionManager;
        this.buildConfigProvider = buildConfigProvider;
    }

    // The notification permission is only requested at runtime from API 33 on.
    @Override
    public final AuthorizationStatus getPermissionState() {
        // Maps the check to three states: Authorized when hasPermissions reports the permission,
        // NotDetermined when it does not but getGrantedPermissions still lists it, and Restricted
        // otherwise.
        AuthorizationStatus status;
        if (buildConfigProvider.getSdkVersion() >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
            boolean hasPermission = permissionManager.hasPermissions(permissions);
            if (hasPermission) status = AuthorizationStatus.Authorized.INSTANCE;
            else if (permissionManager.getGrantedPermissions().contains(Manifest.permission.POST_NOTIFICATIONS))
                status = AuthorizationStatus.NotDetermined.INSTANCE;
            else status = AuthorizationStatus.Restricted.INSTANCE;
        } else {
            status = AuthorizationStatus.Authorized.INSTANCE;
        }
        return status;
    }

    @Override
    public final Flow<Boolean> requestPermission(FragmentActivity activity, SettingsPanelConfig panelConfig) {
        Flow flow;
        if (buildConfigProvider.getSdkVersion() >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
            flow = permissionManager.requestWithRationale(activity, null, panelConfig, permissions);
        } else {
            // flowOf emits the single value true and completes, so callers get a true result
            // without any prompt.
            flow = FlowKt.flowOf(Boolean.TRUE);
        }
        return flow;
    }

    @Override
    public final RequestLauncher getRequestLauncher() {
        SharedFlow permissionUpdates = PermissionManager.Companion.permissionUpdates;
        return new RequestLauncher(permissionUpdates, this, 1);
    }

    @Override
    public final Flow<Boolean> isPermissionGranted(SettingsPanelConfig panelConfig) {
        return permissionManager.requestPermissions(panelConfig, new String[0]);
    }

    @Override
    public final Intent getSettingsIntent(Context context) {
        // EXTRA_APP_PACKAGE carries the caller's package name, which
        // ACTION_APP_NOTIFICATION_SETTINGS uses to pick the app whose settings to show.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        return intent;
    }

    public static final class Companion {}
}
