/*
 * Container factory for RouteInitializer: it resolves RouteController, ContentRepository and
 * ImageService from the ComponentContext in that order, passes each through e0_2.g, and hands the
 * three to InitializerConstructor.merge, which forwards to invoke. Nothing is cached, so every
 * call repeats all three lookups.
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
import app.image.ImageService;
import java.util.Arrays;

public final class InitializerWidgetFactory implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        InitializerConstructor constructor = InitializerConstructor.INSTANCE;
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The first two results are kept in locals so the third lookup can sit inline while the
        // arguments still match merge's parameter order.
        Object routeController = e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(RouteController.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters, 0))));
        // Each resolve call gets its own new empty FactoryDefinition; none is reused between
        // lookups.
        Object[] parameters2 = new Object[0];
        Object contentRepository = e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters2, 0))));
        Object[] parameters3 = new Object[0];
        // A value of the wrong type in any slot makes invoke's cast throw ClassCastException, so
        // no RouteInitializer is built from partial inputs.
        return constructor.merge(routeController, contentRepository, e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(ImageService.class), unit,
                new FactoryDefinition(Arrays.copyOf(parameters3, 0)))));
    }
}
