/*
 * Registers three bindings into the registrar: a condition parser under
 * NotificationPermissionCondition.key, a singleton NotificationPermissionProvider, and a command
 * parser under the settings command key. The condition and command factories resolve the provider
 * by the same class and Unit qualifier it is bound with here. resolveDependencies only defers to
 * the Assembly default.
 */
package app.permissions2;

import app.conditions.BoundConditionProvider;
import app.conditions.JsonConditionParser;
import app.di.container.ComponentScope;
import scope.ComponentContext;
import registry.AutomationHost;
import app.di2.Assembly;
import notifications2.NotificationPermissionProvider;
import notifications.OpenNotificationSettingsAction;
import app.commands.CommandParser;
import registry.FactoryDefinition;
import android.content.Context;
import com.google.android.gms.internal.measurement.e0_2;

import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NotificationPermissionModule implements Assembly {

    @Override
    public final void resolveDependencies(final ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(final AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        NotificationPermissionCondition.Companion.getClass();
        // Bound in PROVIDER scope under the condition's own key, not the Unit qualifier. The
        // BoundConditionProvider wraps NotificationConditionDefinition, which resolves the
        // provider on each call.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(JsonConditionParser.class),
                ComponentScope.PROVIDER,
                NotificationPermissionCondition.key,
                new BoundConditionProvider(new NotificationConditionDefinition())
        );
        // Bound in SINGLETON scope with Unit as qualifier. PermissionServiceDefinition builds a
        // NotificationPermissionManager for it from a PermissionManager and DeviceInfo.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(NotificationPermissionProvider.class),
                ComponentScope.SINGLETON,
                Unit.INSTANCE,
                new PermissionServiceDefinition()
        );
        // The "LorroRen.Notifications.Settings" command opens the system's notification settings
        // of the app over the application context, a new command per lookup.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(CommandParser.class),
                ComponentScope.PROVIDER,
                OpenNotificationSettingsAction.SETTINGS_COMMAND.getKey(),
                (context, definition) -> new OpenNotificationSettingsAction(
                        (Context) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        (NotificationPermissionProvider) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(NotificationPermissionProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))))
        );
    }
}
