package app.lorroren;

import Bc.p_2;

import Cc.n_2;

import app.di.registry.FactoryDefinition;
import app.di.scope.ComponentContext;

import androidx.lifecycle.S_2;

/**
 * Adapts a view-model binding factory to the provider signature, null-checking both arguments
 * before delegating.
 */
public final class BindProviderAdapter implements p_2 {
    public final p_2<ComponentContext, FactoryDefinition, S_2> delegate;

    public BindProviderAdapter(p_2<? super ComponentContext, ? super FactoryDefinition, S_2> bindingFactory) {
        this.delegate = (p_2<ComponentContext, FactoryDefinition, S_2>) bindingFactory;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        n_2.e(componentContext, "$this$bindProvider");
        n_2.e(factoryDefinition, "params");
        return (S_2) this.delegate.p(componentContext, factoryDefinition);
    }
}
