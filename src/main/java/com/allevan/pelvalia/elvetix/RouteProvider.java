/*
 * Resolves a DeepLinkResolver and a RouteController from the component context, each with Unit and
 * an empty FactoryDefinition. The results pass through e0_2.g and go to
 * ResolverRouteFactory.INSTANCE, which returns the ElvetixRouteResolver bound as ElvetixRoute.
 */
package com.allevan.pelvalia.elvetix;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import scope.ComponentContext;

import registry.FactoryDefinition;

import com.google.android.gms.internal.measurement.e0_2;

import com.allevan.lorroren.navigation.route.RouteController;

import navigation.DeepLinkResolver;

import java.util.Arrays;

import kotlin.Unit;

public final class RouteProvider implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        ResolverRouteFactory resolverRouteFactory = ResolverRouteFactory.INSTANCE;
        // The link resolver has to be resolved first, because ResolverRouteFactory casts its
        // arguments by position.
        return resolverRouteFactory.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))), e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(RouteController.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
    }
}
