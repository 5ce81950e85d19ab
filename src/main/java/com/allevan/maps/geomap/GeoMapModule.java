package com.allevan.maps.geomap;

import app.di2.Assembly;

import kotlin.jvm.internal.Intrinsics;

import app.installation.ServiceHelper;



import scope.ComponentContext;

import registry.AutomationHost;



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
    }

    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }
}
