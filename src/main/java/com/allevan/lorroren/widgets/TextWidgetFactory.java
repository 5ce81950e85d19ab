/*
 * Container factory that null-checks its two inputs and returns a new TextWidget, using neither
 * the context nor the definition to build it.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.Intrinsics;
import scope.ComponentContext;
import registry.FactoryDefinition;
import functions.BindingFactory;
import com.allevan.lorroren.widgets.ui.TextWidget;

public final class TextWidgetFactory implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These casts throw ClassCastException if the caller passes anything but a
        // ComponentContext and a FactoryDefinition.
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        // The quoted strings are the parameter names reported when a null arrives.
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        int instance = TextArityFactory.INSTANCE;
        return new TextWidget();
    }
}
