package com.allevan.maps.geomap;

import app.di2.Assembly;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.installation.ServiceHelper;

import app.di.bindings.BindingFactory3;

import app.di.container.ComponentScope;

import scope.ComponentContext;

import registry.AutomationHost;

import presenters.GeoMapPresenter;

import androidx.lifecycle.S_2;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

/** Provides the GeoMap feature in the Maps package. */
public final class GeoMapModule implements Assembly {

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Static fields are touched here, yet only the feature key and the creator feed the
        // registration.
        GeoMapFeature.Companion.getClass();
        FeatureKey key = GeoMapFeature.geoMapKey;
        int factoryIndex = GeoMapFeatureFactory.placeholderIndex;
        int repeatedFactoryIndex = GeoMapFeatureFactory.placeholderIndex;
        ServiceHelper.registerFeature(registrar,
                key,
                new GeoMapFeatureCreator()
        );
        // Presenter instances are produced through a provider binding built on BindingFactory3,
        // registered with provider scope.
        final ProviderBinding providerBinding = new ProviderBinding(new BindingFactory3(2));
        registrar.bind(Reflection.getOrCreateKotlinClass(S_2.class), ComponentScope.PROVIDER,
                GeoMapPresenter.class, providerBinding);
    }

    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }
}
