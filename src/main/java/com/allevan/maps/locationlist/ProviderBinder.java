/*
 * Adapts a BindingFactory for ViewModel providers. It casts the receiver and parameters to
 * ComponentContext and FactoryDefinition and checks that neither is null. It then delegates to the
 * wrapped ProviderFactory and casts the result to ViewModel.
 */
package com.allevan.maps.locationlist;

import androidx.lifecycle.ViewModel;
import functions.BindingFactory;
import bindings.ProviderFactory;
import scope.ComponentContext;
import registry.FactoryDefinition;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderBinder implements BindingFactory {
    public final BindingFactory factory;

    public ProviderBinder(ProviderFactory providerFactory) {
        // ProviderFactory can be stored as a BindingFactory because it implements that interface.
        this.factory = providerFactory;
    }

    @Override
    public final Object create(Object receiver, Object parameters) {
        ComponentContext bindProvider = (ComponentContext) receiver;
        FactoryDefinition params = (FactoryDefinition) parameters;

        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");

        // A non-ViewModel result from the wrapped factory fails here with ClassCastException.
        return (ViewModel) factory.create(bindProvider, params);
    }
}
