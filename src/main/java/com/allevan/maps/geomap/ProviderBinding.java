/*
 * Adapts a two-argument factory into a ViewModel provider. invoke checks that the context and
 * definition are non-null, passes both to the wrapped factory, and casts the result to ViewModel.
 */
package com.allevan.maps.geomap;

import kotlin.jvm.functions.Function2;

import app.di.bindings.BindingFactory3;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

import androidx.lifecycle.ViewModel;

public final class ProviderBinding implements Function2 {

    /**
     * This field is set once in the constructor, and every invoke delegates to it.
     */
    public final Function2 factory;

    public ProviderBinding(final BindingFactory3 providerFactory) {
        factory = providerFactory;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition params = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        return (ViewModel) factory.invoke(componentContext, params);
    }
}
