/*
 * Provides a new MyLocationsListFeature whenever the binding is created. It rejects a null context
 * or null definition first.
 */
package com.allevan.maps.locationlist;

import binding.BindingFactory;
import component.ComponentContext;
import definition.FactoryDefinition;
import app.collections.Intrinsics;

public final class LocationListProvider implements BindingFactory {
    @Override
    public final Object create(Object receiver, Object parameters) {
        ComponentContext bindProvider = (ComponentContext) receiver;
        FactoryDefinition factoryDefinition = (FactoryDefinition) parameters;

        Intrinsics.checkNotNullParameter(bindProvider, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");

        // Reading INIT runs LocationListFactoryRef's static initializer the first time it happens.
        int factoryInit = LocationListFactoryRef.INIT;

        return new MyLocationsListFeature();
    }
}
