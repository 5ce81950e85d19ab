/*
 * Container factory for RouteMetricsWidget: it resolves a RouteController and then a
 * ContentRepository from the ComponentContext, passes each through e0_2.g, and gives both to
 * RouteMetricsWidgetConstructor.INSTANCE in that order.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import metrics.ContentRepository;
import scope.ComponentContext;
import registry.FactoryDefinition;
import functions.BindingFactory;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.route.RouteController;
import java.util.Arrays;

public final class FeedWidgetFactory implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        RouteMetricsWidgetConstructor constructor = RouteMetricsWidgetConstructor.INSTANCE;
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Resolved first and held in a local so the arguments reach the constructor in its
        // controller-then-repository order.
        Object routeController = e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(RouteController.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters, 0))));
        // Each lookup gets its own empty array and FactoryDefinition rather than sharing one.
        Object[] parameters2 = new Object[0];
        // If either value has the wrong type, the constructor's casts throw ClassCastException and
        // no widget is built.
        return constructor.invoke(routeController, e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters2, 0)))));
    }
}
