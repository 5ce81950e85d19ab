/*
 * Builds a ColorsRecipe from a component context. It is shaped as a factory switch indexed by
 * kind, and resolves the recipe's ColorsProvider from the context first.
 */
package app.assets;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.color.ColorsProvider;
import app.color.recipe.ColorsRecipe;
import scope.ComponentContext;
import registry.FactoryDefinition;
import app.filtering.MutableFavoriteIds;
import kotlin.Unit;
import app.reflect.ClassKey;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.event.activity.conditions.IsInMyActivitiesCondition;

import java.util.Arrays;

// The kinds R8 merged into ModuleBindings that nothing in this package constructs (the colors
// recipe); moved here, out of the build, until an owner comes in. ModuleBindings keeps kind 0
// (AssetsModule's manager) and kind 1 (EventModule's my-activities condition).
final class ModuleBindingsUnusedKinds {
    /**
     * Every value of i reaches the default branch, so any kind yields a new ColorsRecipe.
     */
    static Object invoke(int i, ComponentContext componentContext, FactoryDefinition factoryDefinition) {
        switch (i) {
            default:
                // Both arguments must be non-null; a null one fails at once, reported under these
                // names.
                Intrinsics.checkNotNullParameter(componentContext, "$this$bindRecipe");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Object[] array6 = new Object[0];
                Unit unit2 = Unit.INSTANCE;
                ClassKey keyOf6 = Reflection.getOrCreateKotlinClass(ColorsProvider.class);
                // Copying an empty array gives an empty array, so the provider is resolved with
                // Unit and a FactoryDefinition that holds no parameters.
                Object[] eventResults6 = Arrays.copyOf(array6, 0);
                Object obj8 = e0_2.g(componentContext.resolve(keyOf6, unit2, new FactoryDefinition(eventResults6)));
                // The resolved value is cast to ColorsProvider, so a value of another type fails
                // here with a ClassCastException.
                return new ColorsRecipe((ColorsProvider) obj8);
        }
    }
}
