/*
 * Builds the EventRecipe that EventModule binds under the string "recipe". create null-checks the
 * scope and definition, resolves an EventDataProcessor and an EventConfigHolder, and passes them
 * to the shared RecipeFactory.
 */
package app.event.bindings;

import com.google.android.gms.internal.measurement.e0_2;

import functions.BindingFactory;

import java.util.Arrays;

import kotlin.Unit;

import app.events.EventConfigHolder;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import scope.ComponentContext;

public final class RecipeProvider implements BindingFactory {
    @Override
    public final Object create(Object $this$singleton, Object it) {
        ComponentContext scope = (ComponentContext) $this$singleton;
        FactoryDefinition definition = (FactoryDefinition) it;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        RecipeFactory recipeFactory;
        recipeFactory = RecipeFactory.INSTANCE;
        Object they;
        // Both lookups use Unit as qualifier, matching how EventModule binds EventDataProcessor
        // and EventConfigHolder, and a FactoryDefinition built from an empty array; their order
        // matches RecipeFactory.create's parameters.
        they = e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(EventDataProcessor.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object they2;
        they2 = e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(EventConfigHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        return recipeFactory.create(they, they2);
    }
}
