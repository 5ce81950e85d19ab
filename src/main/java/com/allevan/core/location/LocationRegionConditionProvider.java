/*
 * Builds a LocationRegionCondition for the container. It resolves a LocalStorageResolver from the
 * component context with the Unit qualifier and no parameters, passes it through e0_2.g, and hands
 * it to the shared region-condition factory. LocationModule binds this provider for the region
 * condition's JSON parser, and LocalStorageModule binds the resolver it depends on.
 */
package com.allevan.core.location;

import com.google.android.gms.internal.measurement.e0_2;

import scope.ComponentContext;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import app.installation.LocalStorageResolver;

public final class LocationRegionConditionProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These casts fail with ClassCastException if the container passes other argument types.
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        LocationRegionConditionFactory.INSTANCE.getClass();
        // The Unit qualifier matches LocalStorageModule's provider-scoped resolver binding, so
        // each call may receive a new resolver.
        return LocationRegionConditionFactory.INSTANCE.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
    }
}
