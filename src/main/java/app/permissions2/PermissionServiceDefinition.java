/*
 * A factory lambda for the notification permission provider. It resolves a PermissionManager and
 * then a DeviceInfo from the context, each with Unit as qualifier and empty parameters. It passes
 * them in that order to PermissionServiceFactory, which constructs a
 * NotificationPermissionManager.
 */
package app.permissions2;

import app.device.DeviceInfo;
import scope.ComponentContext;
import registry.FactoryDefinition;
import permissions.PermissionManager;

import com.google.android.gms.internal.measurement.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PermissionServiceDefinition implements Function2 {

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final ComponentContext ctx = (ComponentContext)obj;
        // Both checks run before anything is resolved. The definition argument is checked but not
        // otherwise used.
        Intrinsics.checkNotNullParameter(ctx, "<this>");
        Intrinsics.checkNotNullParameter((FactoryDefinition)obj2, "it");
        // Argument order matters: the factory casts its first argument to PermissionManager and
        // its second to DeviceInfo, so swapping them fails with ClassCastException.
        return PermissionServiceFactory.INSTANCE.invoke(
                e0_2.g(
                        ctx.resolve(
                                Reflection.getOrCreateKotlinClass(PermissionManager.class),
                                Unit.INSTANCE,
                                new FactoryDefinition(new Object[0])
                        )
                ),
                e0_2.g(
                        ctx.resolve(
                                Reflection.getOrCreateKotlinClass(DeviceInfo.class),
                                Unit.INSTANCE,
                                new FactoryDefinition(new Object[0])
                        )
                )
        );
    }
}
