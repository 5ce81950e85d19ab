/*
 * Provider adapter for the ViewModel binding qualified by PerformerViewModel: it checks that both
 * arguments are non-null, passes them to the wrapped ProviderFactory and casts the result to
 * ViewModel.
 */
package com.allevan.event.performers;

import bindings.ProviderFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import scope.ComponentContext;

import registry.FactoryDefinition;

public final class PerformersSectionBinding implements Function2 {
    public final Function2 factory;

    public PerformersSectionBinding(ProviderFactory factory) {
        this.factory = factory;
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Intrinsics.checkNotNullParameter((ComponentContext) receiver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter((FactoryDefinition) params, "params");
        // The cast fails if the factory returns something that is not a ViewModel.
        return (ViewModel) factory.invoke(receiver, params);
    }
}
