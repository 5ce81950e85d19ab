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

// The kinds R8 merged into ModuleBindings that nothing in this package constructs (1, the
// my-activities condition, and the colors recipe); moved here, out of the build, until an owner
// comes in. ModuleBindings keeps kind 0 (AssetsModule's manager).
final class ModuleBindingsUnusedKinds {
    static Object invoke(int i, ComponentContext componentContext, FactoryDefinition factoryDefinition) {
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(componentContext, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Object[] array5 = new Object[0];
                ClassKey keyOf5 = Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class);
                Object[] eventResults5 = Arrays.copyOf(array5, 0);
                // Resolves the favorites set under the "MyActivities" qualifier rather than Unit,
                // so it needs a binding registered with that exact name.
                Object obj7 = e0_2.g(componentContext.resolve(keyOf5, "MyActivities", new FactoryDefinition(eventResults5)));
                return new IsInMyActivitiesCondition((MutableFavoriteIds) obj7);
            default:
                Intrinsics.checkNotNullParameter(componentContext, "$this$bindRecipe");
                Intrinsics.checkNotNullParameter(factoryDefinition, "it");
                Object[] array6 = new Object[0];
                Unit unit2 = Unit.INSTANCE;
                ClassKey keyOf6 = Reflection.getOrCreateKotlinClass(ColorsProvider.class);
                Object[] eventResults6 = Arrays.copyOf(array6, 0);
                Object obj8 = e0_2.g(componentContext.resolve(keyOf6, unit2, new FactoryDefinition(eventResults6)));
                return new ColorsRecipe((ColorsProvider) obj8);
        }
    }
}
