/*
 * Container factory for the counter widget: on each call it asks the ComponentContext for a
 * CounterResolver, passes the result through e0_2.g, and gives it to
 * CounterResolverConstructor.INSTANCE, which builds a CounterInitializer around it.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import scope.ComponentContext;
import registry.FactoryDefinition;
import functions.BindingFactory;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.counter.CounterResolver;
import java.util.Arrays;

public final class CounterCountResolver implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        CounterResolverConstructor constructor = CounterResolverConstructor.INSTANCE;
        // Zero-length parameter array, copied by Arrays.copyOf, so the FactoryDefinition given to
        // resolve carries no parameters.
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The lookup is keyed by CounterResolver's Kotlin class and is repeated on every invoke,
        // never cached here.
        return constructor.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(CounterResolver.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters, 0)))));
    }
}
