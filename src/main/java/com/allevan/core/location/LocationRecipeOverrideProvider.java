/*
 * Builds a LocationRecipeOverride for the container. It resolves a Context and the
 * LocationConfigurationHolder from the component context, both with the Unit qualifier and no
 * parameters. Each value passes through e0_2.g, and both are then handed to the shared override
 * factory in Context-then-holder order. LocationModule binds this provider under the
 * "recipeOverride" qualifier.
 */
package com.allevan.core.location;

import android.content.Context;

import com.google.android.gms.internal.measurement.e0_2;

import scope.ComponentContext;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import locationconfig.LocationConfigurationHolder;

import registry.FactoryDefinition;

public final class LocationRecipeOverrideProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These casts fail with ClassCastException if the container passes other argument types.
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        LocationRecipeOverrideFactory.INSTANCE.getClass();
        LocationRecipeOverrideFactory locationRecipeOverrideFactory = LocationRecipeOverrideFactory.INSTANCE;
        // The Context is resolved before the holder, and the argument order must match the
        // factory's p0 and p1. Each lookup gets its own fresh zero-length parameter array.
        return LocationRecipeOverrideFactory.INSTANCE.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocationConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
    }
}
