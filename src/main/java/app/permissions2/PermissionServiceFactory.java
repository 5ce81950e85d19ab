/*
 * A shared two-argument function reference to NotificationPermissionManager's constructor. invoke
 * casts its arguments to a PermissionManager and a DeviceInfo, checks both for null and returns a
 * new manager on every call.
 */
package app.permissions2;

import app.device.DeviceInfo;
import notifications2.NotificationPermissionManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import permissions.PermissionManager;

public final class PermissionServiceFactory extends FunctionReferenceImpl implements Function2 {

    public static final PermissionServiceFactory INSTANCE;

    static {
        // The arity 2 and the name and signature strings are only reference metadata; invoke does
        // not read them.
        INSTANCE = new PermissionServiceFactory(2, NotificationPermissionManager.class, "<init>", "<init>(Lcom/allevan/core/permissions/PermissionManager;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);
    }

    public PermissionServiceFactory(final int argc, final Class callableClass, final String callableName, final String callableMembers, final int flags) {
        super(argc, callableClass, callableName, callableMembers, flags);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final PermissionManager manager = (PermissionManager)obj;
        final DeviceInfo provider = (DeviceInfo)obj2;
        // Both casts run before these checks, so a wrong type fails first with ClassCastException.
        // A null fails in the check that names p0 or p1.
        Intrinsics.checkNotNullParameter(manager, "p0");
        Intrinsics.checkNotNullParameter(provider, "p1");
        return new NotificationPermissionManager(manager, provider);
    }
}
