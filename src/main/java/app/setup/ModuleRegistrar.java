/*
 * Registers three bindings with the host. SecretsStore and RegionRouter are bound in SINGLETON
 * scope under Unit.INSTANCE. JsonConditionParser is bound in PROVIDER scope under
 * AppVersionCondition.key, with its factory wrapped in ProviderBinding. resolveDependencies only
 * defers to the interface's default resolution.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.filtering.ServiceBindings;

import app.di2.Assembly;
import Ob.BindingFactory;
import app.di2.ServiceLambda;

import app.di.container.ComponentScope;

import app.region.RegionRouter;

import app.conditions.JsonConditionParser;

import app.secrets.SecretsStore;

import registry.AutomationHost;

import scope.ComponentContext;

import com.allevan.core.conditions.AppVersionCondition;

import kotlin.Unit;

public final class ModuleRegistrar implements Assembly {
    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.bind(Reflection.getOrCreateKotlinClass(SecretsStore.class), ComponentScope.SINGLETON, Unit.INSTANCE, new ServiceLambda(2));
        registrar.bind(Reflection.getOrCreateKotlinClass(RegionRouter.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingFactory(1));
        // The ProviderBinding wrapper casts what the ServiceBindings factory builds to
        // JsonConditionParser, so a factory of the wrong type fails when the binding is invoked.
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), ComponentScope.PROVIDER, AppVersionCondition.key, new ProviderBinding(new ServiceBindings(2)));
    }

    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }
}
