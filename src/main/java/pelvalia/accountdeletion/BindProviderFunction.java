package pelvalia.accountdeletion;

import kotlin.jvm.internal.Intrinsics;
import app.ticketing.di.ModuleBindings;

import functions.BindingFactory;

import registry.FactoryDefinition;

import scope.ComponentContext;

import androidx.lifecycle.ViewModel;

/**
 * Adapts a two-argument BindingFactory to a ViewModel binding. It casts the receiver to
 * ComponentContext and the params to FactoryDefinition, rejects a null for either, then delegates
 * and casts the result to ViewModel.
 */
public final class BindProviderFunction implements BindingFactory {
    public final BindingFactory bindings;

    public BindProviderFunction(ModuleBindings bindings) {
        this.bindings = bindings;
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        ComponentContext bindProvider = (ComponentContext) receiver;
        FactoryDefinition definition = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(definition, "params");
        // A result that is not a ViewModel throws ClassCastException here.
        return (ViewModel) this.bindings.invoke(bindProvider, definition);
    }
}
