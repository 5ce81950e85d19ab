/*
 * Builds an EventStorage on each create call. After null-checking the scope and definition, it
 * resolves a Context, an EventDataProcessor and an EventConfigurationHolder from the scope and
 * passes them to the shared RecipeOverrideFactory.
 */
package app.event.bindings;

import android.content.Context;

import com.google.android.gms.internal.measurement.e0_2;

import functions.BindingFactory;

import java.util.Arrays;

import lang.Unit;

import recipe.EventConfigurationHolder;

import registry.FactoryDefinition;

import app.collections.Intrinsics;
import app.collections.Reflection;

import scope.ComponentContext;

public final class RecipeOverrideProvider implements BindingFactory {
    @Override
    public final Object create(Object $this$singleton, Object it) {
        ComponentContext scope = (ComponentContext) $this$singleton;
        FactoryDefinition definition = (FactoryDefinition) it;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        RecipeOverrideFactory recipeOverrideFactory;
        recipeOverrideFactory = RecipeOverrideFactory.INSTANCE;
        Object they;
        // Lookups go through Reflection.factory.keyOf, with Unit as qualifier and a
        // FactoryDefinition made from an empty array. The incoming definition is not forwarded,
        // and the lookup order follows merge's parameter order.
        they = e0_2.g(scope.resolve(Reflection.factory.keyOf(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object they2;
        they2 = e0_2.g(scope.resolve(Reflection.factory.keyOf(EventDataProcessor.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object they3;
        they3 = e0_2.g(scope.resolve(Reflection.factory.keyOf(EventConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        return recipeOverrideFactory.merge(they, they2, they3);
    }
}
