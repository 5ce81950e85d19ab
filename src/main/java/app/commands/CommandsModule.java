/*
 * Dependency module that hands dependency resolution to the Assembly defaults unchanged. It
 * registers two bindings with the automation host, one for CommandResolver and one for
 * CommandHandler. Each binding pairs the Kotlin class with the provider lifetime and its own
 * factory object.
 */
package app.commands;

import app.di.container.ComponentScope;
import scope.ComponentContext;
import registry.AutomationHost;
import app.di2.Assembly;
import Ob.BindingFactory;
import app.di2.ServiceLambda;

import com.allevan.lorroren.commands.CommandResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class CommandsModule implements Assembly {

    @Override
    public final void resolveDependencies(ComponentContext syntheticGraph) {
        Assembly.Defaults.resolveDefault(syntheticGraph);
    }

    @Override
    public final void register(AutomationHost registrar) {
        final ServiceLambda serviceLambda = new ServiceLambda(5);
        registrar.bind(
                Reflection.getOrCreateKotlinClass(CommandResolver.class),
                LIFETIME,
                Unit.INSTANCE,
                serviceLambda
        );

        final BindingFactory factoryLambda = new BindingFactory(4);
        registrar.bind(
                Reflection.getOrCreateKotlinClass(CommandHandler.class),
                LIFETIME,
                Unit.INSTANCE,
                factoryLambda
        );
    }

    /**
     * Both bindings share this lifetime, so changing it changes how each of them is provided.
     */
    private static final ComponentScope LIFETIME = ComponentScope.PROVIDER;

}
