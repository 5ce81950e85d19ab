/*
 * Container factory for the link widget: on each call it asks the ComponentContext for a
 * DeepLinkResolver, passes the result through e0_2.g, and hands it to
 * LinkResolverConstructor.INSTANCE to build a LinkWidgetInitializer.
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
import navigation.DeepLinkResolver;

public final class LinkResolverLambda implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        LinkResolverConstructor constructor = LinkResolverConstructor.INSTANCE;
        // Zero-length parameter array, copied by Arrays.copyOf, so the FactoryDefinition given to
        // resolve carries no parameters.
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Looked up by DeepLinkResolver's Kotlin class on every invoke; this class keeps no
        // reference to the result.
        return constructor.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters, 0)))));
    }
}
