/*
 * A factory lambda resolves the NotificationPermissionProvider from the component context, with
 * Unit as qualifier and empty parameters. It passes the provider to NotificationConditionFactory,
 * which builds a NotificationPermissionCondition.
 */
package app.permissions2;

import scope.ComponentContext;
import registry.FactoryDefinition;
import notifications2.NotificationPermissionProvider;

import com.google.android.gms.internal.measurement.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NotificationConditionDefinition implements Function2 {

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final ComponentContext ctx = (ComponentContext)obj;
        // These checks throw before any resolution if the context or the definition argument is
        // null. The definition is not otherwise used.
        Intrinsics.checkNotNullParameter(ctx, "<this>");
        Intrinsics.checkNotNullParameter((FactoryDefinition)obj2, "it");
        return NotificationConditionFactory.INSTANCE.invoke(
                e0_2.g(
                        ctx.resolve(
                                Reflection.getOrCreateKotlinClass(NotificationPermissionProvider.class),
                                Unit.INSTANCE,
                                new FactoryDefinition(new Object[0])
                        )
                )
        );
    }
}
