/*
 * Registers the GeoMap feature and its services with the registrar. The feature key is paired with
 * a GeoMapFeatureCreator, so the registry builds a GeoMapFeature whenever it needs one.
 * GeoMapPresenter is bound as a provider-scoped ViewModel through ProviderBinding.
 * MapDataRepository and LocationSource are bound as singletons. resolveDependencies adds no steps
 * of its own beyond the Assembly default.
 */
package com.allevan.maps.geomap;

import app.di2.Assembly;

import kotlin.jvm.internal.Intrinsics;

import app.installation.ServiceHelper;



import scope.ComponentContext;

import registry.AutomationHost;



import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import android.content.Context;
import app.di.bindings.BindingFactory3;
import app.di.container.ComponentScope;
import com.google.android.gms.internal.measurement.e0_2;
import geomap.GeoMapPresenter;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModel;
import location.LocationSource;
import mapdata.MapDataRepository;
import registry.FactoryDefinition;

/** Provides the GeoMap feature in the Maps package. */
public final class GeoMapModule implements Assembly {

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        GeoMapFeature.Companion.getClass();
        FeatureKey key = GeoMapFeature.geoMapKey;
        int factoryIndex = GeoMapFeatureFactory.placeholderIndex;
        int repeatedFactoryIndex = GeoMapFeatureFactory.placeholderIndex;
        ServiceHelper.registerFeature(registrar,
                key,
                new GeoMapFeatureCreator()
        );
        // ProviderBinding casts whatever BindingFactory3 returns to ViewModel. Here the presenter
        // class is passed where the singleton bindings below pass Unit.INSTANCE.
        final ProviderBinding providerBinding = new ProviderBinding(new BindingFactory3(2));
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER,
                GeoMapPresenter.class, providerBinding);
        // The presenter's map data and device location, one each for the app.
        registrar.bind(Reflection.getOrCreateKotlinClass(MapDataRepository.class), ComponentScope.SINGLETON, Unit.INSTANCE,
                (context, params) -> new MapDataRepository());
        // The Android Context is resolved inside the lambda, so it is looked up when the binding
        // runs rather than at registration.
        registrar.bind(Reflection.getOrCreateKotlinClass(LocationSource.class), ComponentScope.SINGLETON, Unit.INSTANCE,
                (context, params) -> new LocationSource((Context) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))));
    }

    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }
}
