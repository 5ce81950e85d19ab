/*
 * Container factory for RecipeResolver: on each call it asks the ComponentContext for the
 * WidgetCollectionConfigurationHolder, passes the result through e0_2.g, and hands it to
 * RecipeResolverConstructor.INSTANCE.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import scope.ComponentContext;
import registry.FactoryDefinition;
import functions.BindingFactory;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.e0_2;
import java.util.Arrays;

public final class RecipeWidgetResolver implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RecipeResolverConstructor constructor = RecipeResolverConstructor.INSTANCE;
        // Zero-length parameter array, copied by Arrays.copyOf, so the FactoryDefinition given to
        // resolve carries no parameters.
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Keyed by the holder's Kotlin class, the same type WidgetCollectionModule binds with
        // SINGLETON scope just before this factory's own binding.
        return constructor.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters, 0)))));
    }
}
