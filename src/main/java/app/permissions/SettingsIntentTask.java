/*
 * A Function0 that opens the screen named by a SettingsPanelConfig intent and then waits for the
 * outcome in a coroutine. If no activity resolves the intent, nothing is launched or started from
 * here. Otherwise the manager's settingsLauncher, when registered, launches the intent with the
 * permissions as a set. A SettingsResultJob is then started in the manager's scope, even when the
 * launcher is null.
 */
package app.permissions;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import permissions.SettingsPanelConfig;

public final class SettingsIntentTask implements Function0 {
    public SettingsIntentTask(SettingsPanelConfig settingsPanelConfig, PermissionManager permissionManager, String[] permissions, kotlinx.coroutines.channels.SendChannel channel) {
        this.settingsPanelConfig = settingsPanelConfig;
        this.manager = permissionManager;
        this.permissions = permissions;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        Intent intent = this.settingsPanelConfig.intentToOpen;
        PermissionManager permissionManager = this.manager;
        // resolveActivity returns null when no installed app handles the intent; launching such an
        // intent would throw ActivityNotFoundException.
        if (intent.resolveActivity(permissionManager.context.getPackageManager()) != null) {
            ActivityResultLauncher settingsLauncher = permissionManager.settingsLauncher;
            if (settingsLauncher != null) {
                // toSet drops duplicate permission names before they go into the contract data.
                settingsLauncher.launch(new PermissionsContract.PermissionsContractData(intent, kotlin.collections.ArraysKt.toSet(this.permissions)));
            }
            SettingsResultJob settingsResultJob = new SettingsResultJob(this.channel, permissionManager, null);
            kotlinx.coroutines.BuildersKt.launch(permissionManager.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, settingsResultJob);
        }
        return Unit.INSTANCE;
    }

    public final SettingsPanelConfig settingsPanelConfig;
    public final PermissionManager manager;
    public final String[] permissions;
    public final kotlinx.coroutines.channels.SendChannel channel;
}
