/*
 * Serves as the registry's factory for this feature. Both arguments are checked for null, and then
 * a new GeoMapFeature is returned on each call whatever the context and definition hold.
 */
package com.allevan.maps.geomap;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

public final class GeoMapFeatureCreator implements Function2 {

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition it = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        int factoryIndex = GeoMapFeatureFactory.placeholderIndex;
        return new GeoMapFeature();
    }
}
