/*
 * Binding factory behind the "recipeOverride" CoreRecipeFile binding. It resolves a Context and
 * the CoreConfigurationHolder from the component context and builds a CoreRecipeFile through
 * RecipeOverrideFactory.
 */
package app.core.modules;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.core.config.CoreConfigurationHolder;
import scope.ComponentContext;
import registry.FactoryDefinition;
import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

public final class RecipeOverrideProvider implements Function2 {
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final ComponentContext componentContext = (ComponentContext) p0;
        final FactoryDefinition factoryDefinition = (FactoryDefinition) p1;
        // A null context or definition throws NullPointerException naming "<this>" or "it".
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        // RecipeOverrideFactory has no alias method, so invoke is called directly. The Context
        // lookup must come first to match the factory's positional casts.
        return RecipeOverrideFactory.INSTANCE.invoke(e0_2.g(
                componentContext.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ), e0_2.g(
                componentContext.resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ));

    }
}
