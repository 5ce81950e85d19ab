/*
 * Container factory for WidgetResolver: on each call it asks the ComponentContext for a
 * WidgetProvider, passes the result through e0_2.g, and hands it to
 * WidgetResolverConstructor.INSTANCE. WidgetCollectionModule wraps it in a BindProviderAdapter
 * before binding.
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
import widgets2.WidgetProvider;

public final class WidgetResolverLambda implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        WidgetResolverConstructor constructor = WidgetResolverConstructor.INSTANCE;
        // Zero-length parameter array, copied by Arrays.copyOf, so the FactoryDefinition given to
        // resolve carries no parameters.
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Keyed by WidgetProvider's Kotlin class, the type WidgetCollectionModule binds with
        // DependencyBindings.
        return constructor.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters, 0)))));
    }
}
