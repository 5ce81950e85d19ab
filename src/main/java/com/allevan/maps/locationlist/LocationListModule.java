/*
 * Installs the locations-list feature into the registrar. It registers a BindingModule under
 * LocationListFeature.LIST_FEATURE_KEY. It then binds a ViewModel provider for
 * LocationListViewModel through this package's ProviderBinder, which wraps a ProviderFactory.
 */
package com.allevan.maps.locationlist;

import androidx.lifecycle.ViewModel;
import app.di2.Assembly;
import bindings.ProviderFactory;
import scope.ComponentContext;
import registry.AutomationHost;
import app.installation.ServiceHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.bindings2.BindingModule;
import app.di.container.ComponentScope;

public final class LocationListModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        // Leaves dependency resolution to the Assembly default.
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        LocationListFeature.Companion.getClass();
        ServiceHelper.registerFeature(registrar, LocationListFeature.LIST_FEATURE_KEY, new BindingModule(2));

        ProviderFactory providerFactory = new ProviderFactory(3);
        // Each PROVIDER-scope request runs ProviderBinder.create, which delegates to
        // providerFactory.
        registrar.bindProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, LocationListViewModel.class, new ProviderBinder(providerFactory));
    }
}
