/*
 * Adapts a BindingFactory for ViewModel providers. It casts the untyped receiver and parameters to
 * ComponentContext and FactoryDefinition and rejects null for either. It then forwards both to the
 * wrapped factory and casts the result to ViewModel.
 */
package com.allevan.maps.locationdetail;

import androidx.lifecycle.ViewModel;
import functions.BindingFactory;
import scope.ComponentContext;
import registry.FactoryDefinition;
import kotlin.jvm.internal.Intrinsics;
import app.ticketing.di.ModuleBindings;

public final class ProviderBinder implements BindingFactory {
    public final BindingFactory factory;

    public ProviderBinder(ModuleBindings moduleBindings) {
        // The assignment compiles only because ModuleBindings is itself a BindingFactory.
        this.factory = moduleBindings;
    }

    @Override
    public final Object create(Object receiver, Object parameters) {
        ComponentContext bindProvider = (ComponentContext) receiver;
        FactoryDefinition params = (FactoryDefinition) parameters;

        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");

        // A wrapped factory that returns something other than a ViewModel fails here with
        // ClassCastException.
        return (ViewModel) factory.create(bindProvider, params);
    }
}
