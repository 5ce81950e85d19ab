package com.allevan.event.performers;

import app.ticketing.di.ModuleBindings;

import app.performers.PerformerService;

import app.di2.Assembly;

import registry.AutomationHost;

import scope.ComponentContext;

import app.di.container.ComponentScope;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Registers the performers services, the three feature screens, the list provider, two view model
 * providers and the repository widget with the host.
 */
public final class PerformersFeatureModule implements Assembly {
    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Its favourites, features, list provider, view models and widget wait in
        // PerformersFeatureModuleUnusedParts until their classes are in the build.
        registrar.bind(Reflection.getOrCreateKotlinClass(PerformerService.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ModuleBindings(1));
    }

    @Override
    public final void resolveDependencies(ComponentContext context) {
        // Uses the shared default resolution and adds no steps for this module.
        Assembly.Defaults.resolveDefault(context);
    }
}
