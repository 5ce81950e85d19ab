/*
 * Installs the location-detail feature into the registrar in two steps. It first registers a
 * FeatureFactory under LocationDetailFeature.FEATURE_KEY. It then binds a provider for
 * LocationDetailViewModel under the ViewModel type, with the ModuleBindings factory wrapped in a
 * ProviderBinder.
 */
package com.allevan.maps.locationdetail;

import androidx.lifecycle.ViewModel;
import app.di2.Assembly;
import scope.ComponentContext;
import registry.AutomationHost;
import factory.FeatureFactory;
import app.installation.ServiceHelper;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.di.container.ComponentScope;
import app.ticketing.di.ModuleBindings;
import viewmodel.LocationDetailViewModel;

public final class LocationDetailModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        // Adds nothing of its own and leaves dependency resolution to the Assembly default.
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        LocationDetailFeature.Companion.getClass();
        ServiceHelper.registerFeature(registrar, LocationDetailFeature.FEATURE_KEY, new FeatureFactory(1));

        ModuleBindings moduleBindings = new ModuleBindings(5);
        // Each request at PROVIDER scope runs ProviderBinder.create, which delegates to
        // moduleBindings.
        registrar.bindProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, LocationDetailViewModel.class, new ProviderBinder(moduleBindings));
    }
}
