/*
 * Builds a LocationConfigurationHolder for the container from a component context and a factory
 * definition. Both arguments are cast and null-checked, but neither is used to build the holder.
 * LocationModule binds this provider in singleton scope for LocationConfigurationHolder.
 */
package com.allevan.core.location;

import scope.ComponentContext;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import locationconfig.LocationConfigurationHolder;

import registry.FactoryDefinition;

public final class LocationConfigurationHolderProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A caller passing other argument types gets a ClassCastException from these casts.
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        int locationConfigurationHolderFactory = LocationConfigurationHolderFactory.INSTANCE;
        return new LocationConfigurationHolder();
    }
}
