/*
 * Wraps the BindingModule given at construction as a BindingFactory for the ViewModel binding in
 * ElvetixModule, forwarding both arguments unchanged.
 */
package com.allevan.pelvalia.elvetix;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;

import app.bindings2.BindingModule;

import scope.ComponentContext;

import registry.FactoryDefinition;

import androidx.lifecycle.ViewModel;

public final class ProviderAdapter implements BindingFactory {
    public final BindingFactory factory;

    public ProviderAdapter(BindingModule bindingModule) {
        this.factory = bindingModule;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(factoryDefinition, "params");
        // A result that is not a ViewModel fails this cast with a ClassCastException; null
        // arguments are rejected by the two checks above before the wrapped factory runs.
        return (ViewModel) this.factory.invoke(componentContext, factoryDefinition);
    }
}
