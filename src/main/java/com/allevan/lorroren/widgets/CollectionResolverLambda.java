/*
 * Container factory for the collection feature: on each call it asks the ComponentContext for a
 * WidgetCollectionLookup, passes the result through e0_2.g, and hands that to
 * CollectionResolverConstructor.INSTANCE, which builds the WidgetCollectionResolver.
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
import widgets2.WidgetCollectionLookup;

public final class CollectionResolverLambda implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        CollectionResolverConstructor constructor = CollectionResolverConstructor.INSTANCE;
        // A zero-length array, copied again by Arrays.copyOf, so the FactoryDefinition given to
        // resolve carries no parameters.
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Resolution happens on every invoke, so each call builds a new resolver around whatever
        // the context returns for the WidgetCollectionLookup class key.
        return constructor.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionLookup.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters, 0)))));
    }
}
