/*
 * A function reference to NotificationPermissionCondition's one-argument constructor, kept as a
 * single shared INSTANCE. On each call invoke casts its argument to the provider, checks it is not
 * null and builds a new condition.
 */
package app.permissions2;

import notifications2.NotificationPermissionProvider;

import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationConditionFactory extends FunctionReferenceImpl implements Function1 {

    public static final NotificationConditionFactory INSTANCE;

    static {
        // The arity 1 and the name and signature strings are only reference metadata; invoke below
        // does not read them.
        INSTANCE = new NotificationConditionFactory(1, NotificationPermissionCondition.class, "<init>","<init>(Lcom/allevan/core/permissions/notification/service/NotificationPermissionService;)V", 0);
    }

    public NotificationConditionFactory(final int argc, final Class callableClass, final String callableName, final String callableMembers, final int flags) {
        super(argc, callableClass, callableName, callableMembers, flags);
    }

    @Override
    public final Object invoke(final Object argument) {
        // An argument that is not a provider fails here with ClassCastException, before the null
        // check runs.
        final NotificationPermissionProvider service = (NotificationPermissionProvider)argument;
        Intrinsics.checkNotNullParameter(service, "p0");
        return new NotificationPermissionCondition(service);
    }
}
