/*
 * Container factory for RecipeOverride: it resolves an Android Context and then a
 * WidgetCollectionConfigurationHolder from the ComponentContext, passes each through e0_2.g, and
 * hands both to RecipeOverrideConstructor.INSTANCE in that order. Both lookups are repeated on
 * every call.
 */
package com.allevan.lorroren.widgets;

import android.content.Context;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import scope.ComponentContext;
import registry.FactoryDefinition;
import functions.BindingFactory;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.e0_2;
import java.util.Arrays;

public final class RecipeOverrideResolver implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RecipeOverrideConstructor constructor = RecipeOverrideConstructor.INSTANCE;
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Resolved first and kept in a local so the Context lands in the constructor's first slot,
        // ahead of the holder.
        Object context = e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Context.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters, 0))));
        // A separate empty array and FactoryDefinition for the second lookup; nothing is shared
        // between the two resolve calls.
        Object[] parameters2 = new Object[0];
        // The holder is the type WidgetCollectionModule binds with SINGLETON scope, and it is
        // looked up by its Kotlin class.
        return constructor.invoke(context, e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters2, 0)))));
    }
}
