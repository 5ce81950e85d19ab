package app.di.bindings;

import functions.Function2;

import app.collections.Intrinsics;
import app.collections.Reflection;

import binding.FactoryDefinition;

import component.ComponentContext;

import com.google.android.gms.internal.measurement.InstanceResults;

import java.util.Arrays;

import kotlin.Unit;

/**
 * Provider for the "recipe" binding. It resolves the shared configuration holder and passes it to
 * RecipeFactory.
 */
public final class RecipeProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RecipeFactory recipeFactory = RecipeFactory.INSTANCE;
        Object[] objArr = new Object[0];
        // Fails if no holder is bound; the definition's arguments are ignored.
        return recipeFactory.invoke(InstanceResults.requireInstance(componentContext.resolve(Reflection.factory.getOrCreateKotlinClass(RootViewConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, 0)))));
    }
}
