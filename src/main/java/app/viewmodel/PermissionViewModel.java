/*
 * ViewModel holding a permission manager and device info for its screen.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.device.DeviceInfo;

import permissions.PermissionManager;

public final class PermissionViewModel extends ViewModel {

    public final PermissionManager permissionManager;
    public final DeviceInfo buildConfigProvider;
    // the name the web view's download reads permissionManager by
    public final PermissionManager permissionRequester;

    public PermissionViewModel(PermissionManager permissionManager, DeviceInfo buildConfigProvider) {
        this.permissionManager = permissionManager;
        this.buildConfigProvider = buildConfigProvider;
        // Both fields point to the same `PermissionManager` instance, so state read through either
        // one is shared.
        this.permissionRequester = permissionManager;
    }
}
