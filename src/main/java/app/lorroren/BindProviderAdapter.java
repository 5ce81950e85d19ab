package app.lorroren;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import registry.FactoryDefinition;
import scope.ComponentContext;

import androidx.lifecycle.S_2;

/**
 * Adapts a view-model binding factory to the provider signature, null-checking both arguments
 * before delegating.
 */
public final class BindProviderAdapter implements Function2 {
    public final Function2<ComponentContext, FactoryDefinition, S_2> delegate;

    public BindProviderAdapter(Function2<? super ComponentContext, ? super FactoryDefinition, S_2> bindingFactory) {
        this.delegate = (Function2<ComponentContext, FactoryDefinition, S_2>) bindingFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(factoryDefinition, "params");
        return (S_2) this.delegate.invoke(componentContext, factoryDefinition);
    }
}
