/*
 * Adapts a typed ViewModel factory to an untyped Function2. invoke casts both arguments, checks
 * each for null, forwards them to the delegate, and casts the result to ViewModel.
 */
package app.lorroren;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import registry.FactoryDefinition;
import scope.ComponentContext;

import androidx.lifecycle.ViewModel;

public final class BindProviderAdapter implements Function2 {
    public final Function2<ComponentContext, FactoryDefinition, ViewModel> delegate;

    public BindProviderAdapter(Function2<? super ComponentContext, ? super FactoryDefinition, ViewModel> bindingFactory) {
        this.delegate = (Function2<ComponentContext, FactoryDefinition, ViewModel>) bindingFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        // A null argument fails here, naming "$this$bindProvider" or "params", before the delegate
        // runs.
        Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(factoryDefinition, "params");
        return (ViewModel) this.delegate.invoke(componentContext, factoryDefinition);
    }
}
