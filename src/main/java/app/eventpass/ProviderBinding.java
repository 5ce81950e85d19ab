/*
 * Adapts a wrapped factory to the container's two-argument create call. It checks that both
 * arguments are non-null and returns the factory's result as a ViewModel.
 */
package app.eventpass;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import bindings.FragmentDelegate;

import registry.FactoryDefinition;

import scope.ComponentContext;

import functions.BindingFactory;

public final class ProviderBinding implements BindingFactory {
    public final BindingFactory factory;

    public ProviderBinding(FragmentDelegate factory) {
        this.factory = factory;
    }

    @Override
    public final Object create(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;

        // A null context or definition throws here, before the wrapped factory is reached.
        Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(factoryDefinition, "params");
        // If the factory returns something that is not a ViewModel, this cast throws
        // ClassCastException.
        return (ViewModel) factory.create(componentContext, factoryDefinition);
    }
}
