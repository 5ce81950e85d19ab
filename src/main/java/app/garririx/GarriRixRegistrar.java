package app.garririx;

import app.di2.Assembly;

import app.di.bindings.BindingFactory2;
import app.di.bindings.BindingFactory3;

import scope.ComponentContext;

import app.installation.LocalStorage;
import app.installation.LocalStorageResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import layout.LayoutDataStore;

import registry.AutomationHost;

import app.di.container.ComponentScope;

import app.bindings.ServiceBindings;

/**
 * Registers three bindings: the layout data store without a qualifier, and a storage container and its
 * resolver under distinct string qualifiers.
 */
public final class GarriRixRegistrar implements Assembly {
    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // Provider scope yields a new LayoutDataStore on every lookup; Unit.INSTANCE stands in as the
        // qualifier.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(LayoutDataStore.class),
                ComponentScope.PROVIDER,
                Unit.INSTANCE,
                new BindingFactory2(5)
        );

        // Singleton scope keeps one storage container for the process, looked up by this qualifier
        // string.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(LocalStorage.class),
                ComponentScope.SINGLETON,
                "LayoutDataLocalStorageContainer",
                new BindingFactory3(5)
        );

        registrar.bind(
                Reflection.getOrCreateKotlinClass(LocalStorageResolver.class),
                ComponentScope.PROVIDER,
                "LayoutDataLocalStorage",
                new ServiceBindings(5)
        );
    }

    @Override
    public final void resolveDependencies(ComponentContext registry) {
        // No extra dependency wiring beyond the interface default.
        Assembly.Defaults.resolveDefault(registry);
    }
}
