/*
 * Binding factory that builds a new FullWidthImageWidget on every call and takes nothing from its
 * arguments beyond checking them.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.Intrinsics;
import scope.ComponentContext;
import registry.FactoryDefinition;
import functions.BindingFactory;
import com.allevan.lorroren.widgets.ui.FullWidthImageWidget;

/**
 * Builds a FullWidthImageWidget for its widget key; it needs nothing from the container.
 */
public final class FullWidthImageWidgetFactory implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        // A null context throws here, named "<this>", and a null definition on the next line,
        // named "it"; a wrong type has already failed at the casts above.
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        return new FullWidthImageWidget();
    }
}
