/*
 * Builds an InterestsRecipe for the container by resolving the InterestsConfigurationHolder from
 * the calling context and passing it to RecipeFactoryRef.
 */
package com.allevan.lorroren.interests;

import functions.BindingFactory;

import registry.FactoryDefinition;

import scope.ComponentContext;

import recipe.InterestsConfigurationHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

public final class RecipeProvider implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        // The holder is looked up with Unit and an empty parameter list, the same way
        // InterestsModule binds it, and the definition this factory receives is ignored.
        return RecipeFactoryRef.INSTANCE.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(InterestsConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
    }
}
