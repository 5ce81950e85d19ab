package notifications2;

import host.ActivityHost;

import app.interests.RequestLauncher;

import reactive.Flow;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import permissions.AuthorizationStatus;
import permissions.SettingsPanelConfig;

public interface NotificationPermissionProvider {
    AuthorizationStatus getPermissionState();

    Flow<Boolean> requestPermission(ActivityHost activity, @Nullable SettingsPanelConfig panelConfig);

    RequestLauncher getRequestLauncher();

    Flow<Boolean> isPermissionGranted(@Nullable SettingsPanelConfig panelConfig);

    Intent getSettingsIntent(Context context);
}
