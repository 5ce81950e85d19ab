/*
 * Declares what a notification permission provider offers: the current state, a request flow, a
 * request launcher, a permission check flow and a settings intent. authorizationStatus forwards to
 * getPermissionState, so implementations need not override it.
 */
package notifications2;

import androidx.fragment.app.FragmentActivity;

import app.interests.RequestLauncher;

import kotlinx.coroutines.flow.Flow;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import permissions.AuthorizationStatus;
import permissions.SettingsPanelConfig;

public interface NotificationPermissionProvider extends permissions.NotificationPermissionService {
    AuthorizationStatus getPermissionState();

    Flow<Boolean> requestPermission(FragmentActivity activity, @Nullable SettingsPanelConfig panelConfig);

    RequestLauncher getRequestLauncher();

    Flow<Boolean> isPermissionGranted(@Nullable SettingsPanelConfig panelConfig);

    Intent getSettingsIntent(Context context);

    // the name the reminders service reads the permission state by
    default AuthorizationStatus authorizationStatus() {
        return getPermissionState();
    }
}
