package com.allevan.maps.geomap;

import app.di.bindings.BindingFactory3;
import app.di.container.ComponentScope;
import kotlin.jvm.internal.Reflection;
import presenters.GeoMapPresenter;
import androidx.lifecycle.S_2;
import registry.AutomationHost;

// GeoMapModule's binding of the map's presenter (geomap.GeoMapPresenter, imported as
// presenters.GeoMapPresenter, over location.LocationSource and mapdata.MapDataRepository, which
// are not in the tree; BindingFactory3 kind 2 builds it from other types); moved here, out of the
// build, until they come in.
final class GeoMapModuleUnusedParts {
    static void register(AutomationHost registrar) {
        // Presenter instances are produced through a provider binding built on BindingFactory3,
        // registered with provider scope.
        final ProviderBinding providerBinding = new ProviderBinding(new BindingFactory3(2));
        registrar.bind(Reflection.getOrCreateKotlinClass(S_2.class), ComponentScope.PROVIDER,
                GeoMapPresenter.class, providerBinding);
    }
}
