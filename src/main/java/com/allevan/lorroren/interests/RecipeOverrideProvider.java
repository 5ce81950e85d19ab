/*
 * Builds an InterestsRecipeOverride for the container. It resolves a Context and the
 * InterestsConfigurationHolder from the calling context and hands both to
 * RecipeOverrideFactoryRef.
 */
package com.allevan.lorroren.interests;

import functions.BindingFactory;

import registry.FactoryDefinition;

import scope.ComponentContext;

import recipe.InterestsConfigurationHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

public final class RecipeOverrideProvider implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        // Context is resolved first, then the holder, each with Unit and an empty parameter list,
        // and each passes through e0_2.g. The definition this factory receives is not forwarded,
        // so parameters given to this binding never reach the recipe override.
        return RecipeOverrideFactoryRef.INSTANCE.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(InterestsConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
    }
}
