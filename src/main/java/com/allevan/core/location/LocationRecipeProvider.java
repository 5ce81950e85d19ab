/*
 * Builds a LocationRecipe for the container. It resolves the LocationConfigurationHolder from the
 * component context with the Unit qualifier and no parameters, passes it through e0_2.g, and hands
 * it to the shared recipe factory. LocationModule binds this provider under the "recipe"
 * qualifier, and the holder comes from its singleton binding.
 */
package com.allevan.core.location;

import com.google.android.gms.internal.measurement.e0_2;

import scope.ComponentContext;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import locationconfig.LocationConfigurationHolder;

import registry.FactoryDefinition;

public final class LocationRecipeProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These casts fail with ClassCastException if the container passes other argument types.
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        LocationRecipeFactory.INSTANCE.getClass();
        // The Unit qualifier here must match the one used for the holder's singleton binding, or
        // the holder would not resolve.
        return LocationRecipeFactory.INSTANCE.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocationConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
    }
}
