/*
 * A Function0 callback that, when invoked, launches a RationaleResultJob in the manager's
 * coroutineScope with the captured channel, activity and permissions, and returns Unit at once
 * without waiting for the job. EmptyCoroutineContext and CoroutineStart.DEFAULT mean the job takes
 * the scope's context and is scheduled immediately.
 */
package app.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestTask implements Function0 {
    public PermissionRequestTask(PermissionManager permissionManager, kotlinx.coroutines.channels.SendChannel channel, androidx.fragment.app.FragmentActivity fragmentActivity, String[] permissions) {
        this.manager = permissionManager;
        this.channel = channel;
        this.activity = fragmentActivity;
        this.permissions = permissions;
    }

    @Override
    public final Object invoke() {
        PermissionManager permissionManager = this.manager;
        kotlinx.coroutines.CoroutineScope coroutineScope = permissionManager.coroutineScope;
        androidx.fragment.app.FragmentActivity fragmentActivity = this.activity;
        String[] permissions = this.permissions;
        kotlinx.coroutines.channels.SendChannel channel = this.channel;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RationaleResultJob(channel, permissionManager, fragmentActivity, permissions, null));
        return Unit.INSTANCE;
    }

    public final PermissionManager manager;
    public final kotlinx.coroutines.channels.SendChannel channel;
    public final androidx.fragment.app.FragmentActivity activity;
    public final String[] permissions;
}
