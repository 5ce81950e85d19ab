package app.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A deferred action that starts the rationale job on the manager's coroutine scope when it is
 * invoked.
 */
public final class PermissionRequestTask implements Function0 {
    public PermissionRequestTask(PermissionManager permissionManager, Zd.q_2 channel, K1.r_2 fragmentActivity, String[] permissions) {
        this.manager = permissionManager;
        this.channel = channel;
        this.activity = fragmentActivity;
        this.permissions = permissions;
    }

    @Override
    public final Object invoke() {
        PermissionManager permissionManager = this.manager;
        Xd.C_2 coroutineScope = permissionManager.coroutineScope;
        K1.r_2 fragmentActivity = this.activity;
        String[] permissions = this.permissions;
        Zd.q_2 channel = this.channel;
        // The job is launched and not awaited, so invoke returns before the permission flow
        // finishes.
        B.B_2.y(coroutineScope, null, null, new RationaleResultJob(channel, permissionManager, fragmentActivity, permissions, null), 3);
        return Unit.INSTANCE;
    }

    public final PermissionManager manager;
    public final Zd.q_2 channel;
    public final K1.r_2 activity;
    public final String[] permissions;
}
