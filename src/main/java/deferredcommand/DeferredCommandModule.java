/*
 * Registers the deferred-command singletons with the container: the command service, built by a
 * BindingFactory, and an AppSettings that hands on the app-enabled flow. resolveDependencies only
 * applies the assembly defaults.
 */
package deferredcommand;

import app.di.bindings.BindingFactory;
import app.di.container.ComponentScope;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import scope.ComponentContext;
import registry.AutomationHost;
import app.di2.Assembly;
import com.google.android.gms.internal.measurement.e0_2;
import iplocation.FlowProvider;
import registry.FactoryDefinition;
import settings.AppSettings;

/**
 * Core assembly for the deferred commands, installed by CoreModule.
 */
public final class DeferredCommandModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(AutomationHost registrar) {
        // A singleton: one service holds the commands bound as DeferredCommand and runs them each
        // time the app comes to the foreground.
        registrar.bind(Reflection.getOrCreateKotlinClass(DeferredCommandService.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingFactory(1));
        // The service runs its commands once the app is enabled: its settings hand on the flow that
        // the services startup waits for (IPLocationModule's FlowProvider).
        registrar.bind(Reflection.getOrCreateKotlinClass(AppSettings.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> {
            // FlowProvider is resolved inside the factory, so only when AppSettings is first
            // built, and once, as a singleton.
            FlowProvider appEnabled = (FlowProvider) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(FlowProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
            // The method reference becomes the AppSettings, and each call of its one method asks
            // the captured provider for its flow again.
            return (AppSettings) appEnabled::getFlow;
        });
    }
}
