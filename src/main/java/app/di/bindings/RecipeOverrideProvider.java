package app.di.bindings;

import functions.Function2;

import app.collections.Intrinsics;
import app.collections.Reflection;

import binding.FactoryDefinition;

import component.ComponentContext;

import android.content.Context;

import com.google.android.gms.internal.measurement.InstanceResults;

import java.util.Arrays;

import kotlin.Unit;

/**
 * Provider for the "recipeOverride" binding. It resolves the Context and the holder in that order,
 * matching the factory's parameter order.
 */
public final class RecipeOverrideProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RecipeOverrideFactory recipeOverrideFactory = RecipeOverrideFactory.INSTANCE;
        Object[] objArr = new Object[0];
        // Swapping the two lookups would hand the factory arguments in the wrong order and fail
        // its casts.
        Object obj3 = InstanceResults.requireInstance(componentContext.resolve(Reflection.factory.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, 0))));
        Object[] objArr2 = new Object[0];
        return recipeOverrideFactory.invoke(obj3, InstanceResults.requireInstance(componentContext.resolve(Reflection.factory.getOrCreateKotlinClass(RootViewConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr2, 0)))));
    }
}
