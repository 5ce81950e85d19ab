/*
 * Implements the permissions.PermissionManager contract on top of Android runtime permission
 * checks and coroutine flows. Checks go straight to ContextCompat.checkSelfPermission against the
 * stored context. Request methods return cold callbackFlows whose producer blocks receive this
 * manager. The settings path needs settingsLauncher, which stays null until
 * registerSettingsCallback runs at ON_CREATE of a ComponentActivity. While it is null,
 * SettingsIntentTask skips the launch but still starts its result job. Stored permissions are read
 * back through PermissionStorage, and updatePermissions publishes the currently granted subset to
 * a shared flow.
 */
package app.permissions;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.installation.LocalStorageResolver;

import di.ComponentProvider;

import app.ui.nav.NavBarUtils;

import com.allevan.lorroren.navigation.route.RouteNavigator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import permissions.RationalePanelConfig;
import permissions.SettingsPanelConfig;

import ui2.StorageWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PermissionManager implements permissions.PermissionManager {
    
    /**
     * Rendezvous channel (capacity 0, SUSPEND on overflow): a send suspends until a receiver takes
     * the value, so nothing is buffered.
     */
    public final kotlinx.coroutines.channels.Channel<Boolean> permissionRequests;
    public final Context context;
    public final RouteNavigator routeNavigator;
    public final ComponentProvider<LocalStorageResolver> askedPermissionsProvider;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    /**
     * Null until registerSettingsCallback sees a ComponentActivity owner, and set back to null if
     * a later owner is not one.
     */
    public ActivityResultLauncher settingsLauncher;

    public PermissionManager(Context context, RouteNavigator routeNavigator, ComponentProvider askedPermissionsProvider, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.context = context;
        this.routeNavigator = routeNavigator;
        this.askedPermissionsProvider = askedPermissionsProvider;
        this.coroutineScope = coroutineScope;
        this.permissionRequests = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    /**
     * The project's local storage, which holds the asked permissions; resolved on each call.
     */
    public final <T> T koinPermissionStorage() {
        return (T) ComponentProvider.a(this.askedPermissionsProvider, new Object[0]);
    }

    @Override
    public boolean hasPermissions(String... permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        for (String permission : permissions) {
            // 0 is PackageManager.PERMISSION_GRANTED. The first permission not granted ends the
            // loop with false, and an empty array returns true.
            if (ContextCompat.checkSelfPermission(this.context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public kotlinx.coroutines.flow.Flow requestPermissions(SettingsPanelConfig settingsPanelConfig, String... permissions) {
        Intrinsics.checkNotNullParameter(settingsPanelConfig, "settingsPanelConfig");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // callbackFlow is cold, so the producer block runs anew for each collector and nothing
        // happens until the flow is collected.
        return kotlinx.coroutines.flow.FlowKt.callbackFlow(new SettingsDialogJob(this, settingsPanelConfig, permissions, null));
    }

    @Override
    public Set<String> getGrantedPermissions() {
        // A fresh PermissionStorage is built on each call over the resolver's projectNode. The set
        // comes from what storage holds, not from a live checkSelfPermission.
        StorageWrapper wrapper = NavBarUtils.createWrapper(((LocalStorageResolver) ComponentProvider.a(this.askedPermissionsProvider, new Object[0])).projectNode);
        PermissionStorage storage = new PermissionStorage(wrapper);
        KProperty<Object> property = PermissionStorage.storageProperties[0];
        return (Set) storage.askedPermissions.getValue(storage, property).getter.invoke();
    }

    @Override
    public void updatePermissions(List<String> list) {
        Iterable<String> iterable = (Iterable) list;
        ArrayList granted = new ArrayList();
        for (String it : iterable) {
            if (ContextCompat.checkSelfPermission(this.context, it) == 0) {
                granted.add(it);
            }
        }
        // toSet drops duplicates. For example, [CAMERA, CAMERA, LOCATION] with only CAMERA granted
        // publishes {CAMERA}, and an empty list publishes an empty set, replacing the previous
        // value.
        Set set = kotlin.collections.CollectionsKt.toSet(granted);
        permissions.PermissionManager.Defaults.grantedPermissionsFlow.setValue(set);
    }

    /**
     * Runs at ON_CREATE when this object observes a lifecycle. AndroidX requires
     * registerForActivityResult before the activity is STARTED, so registering later, at request
     * time, would throw. Results go to PermissionResultCallback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void registerSettingsCallback(LifecycleOwner lifecycleOwner) {
        ActivityResultLauncher activityResultLauncher = null;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        ComponentActivity componentActivity = lifecycleOwner instanceof ComponentActivity ? (ComponentActivity) lifecycleOwner : null;
        if (componentActivity != null) {
            activityResultLauncher = componentActivity.registerForActivityResult(new PermissionsContract(), new PermissionResultCallback(this));
        }
        this.settingsLauncher = activityResultLauncher;
    }

    @Override
    public kotlinx.coroutines.flow.Flow requestWithRationale(androidx.fragment.app.FragmentActivity fragmentActivity, RationalePanelConfig rationalePanelConfig, SettingsPanelConfig settingsPanelConfig, String... permissions) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Unlike requestPermissions, the two panel configs are not null-checked here. The activity
        // and both configs go to the producer block.
        return kotlinx.coroutines.flow.FlowKt.callbackFlow(new PermissionsRequestCoroutine(permissions, this, fragmentActivity, rationalePanelConfig, settingsPanelConfig, null));
    }

    
}
