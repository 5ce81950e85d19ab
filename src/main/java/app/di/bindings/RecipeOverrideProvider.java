/*
 * Supplies the RootViewOverrideRecipe that RootViewModule binds under the "recipeOverride"
 * qualifier. Invoke resolves the Context and then the RootViewConfigurationHolder from the given
 * context, each with an empty definition and through e0_2.g. It passes them in that order to
 * RecipeOverrideFactory.INSTANCE; the incoming FactoryDefinition is only null-checked.
 */
package app.di.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import scope.ComponentContext;

import android.content.Context;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

public final class RecipeOverrideProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RecipeOverrideFactory recipeOverrideFactory = RecipeOverrideFactory.INSTANCE;
        Object[] objArr = new Object[0];
        // Context must stay the first argument, since the factory casts its first argument to
        // Context.
        Object obj3 = e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, 0))));
        Object[] objArr2 = new Object[0];
        return recipeOverrideFactory.invoke(obj3, e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr2, 0)))));
    }
}
