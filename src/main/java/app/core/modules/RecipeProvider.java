/*
 * Binding factory behind the "recipe" CoreRecipe binding. It resolves the CoreConfigurationHolder
 * and passes it to RecipeFactory, so each run yields a new CoreRecipe.
 */
package app.core.modules;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.core.config.CoreConfigurationHolder;
import scope.ComponentContext;
import registry.FactoryDefinition;
import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

public final class RecipeProvider implements Function2 {
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final ComponentContext componentContext = (ComponentContext) p0;
        final FactoryDefinition factoryDefinition = (FactoryDefinition) p1;
        // Either argument being null throws NullPointerException before the holder is resolved.
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        // The holder is requested under Unit.INSTANCE, the qualifier CoreModule binds it with. The
        // string "recipe" is not used here; it only qualifies this provider's own output.
        return RecipeFactory.INSTANCE.invoke(e0_2.g(
                componentContext.resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ));

    }
}
