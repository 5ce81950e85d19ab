package app.conditions;

import functions.BindingFactory;

import registry.FactoryDefinition;

import scope.ComponentContext;

// Exposes a typed provider function through the untyped two-argument binding interface.
public final class BoundConditionProvider implements BindingFactory {

    /**
     * Typed provider that every untyped invoke call is forwarded to.
     */
    public final BindingFactory<? super ComponentContext, ? super FactoryDefinition, JsonConditionParser> function;

    public BoundConditionProvider(BindingFactory<? super ComponentContext, ? super FactoryDefinition, JsonConditionParser> function) {
        this.function = function;
    }

    @Override
    public final Object invoke(Object $this$bindProvider, Object params) {
        // Both casts throw ClassCastException if the binding is called with arguments of any other
        // type.
        return this.function.invoke((ComponentContext) $this$bindProvider, (FactoryDefinition) params);
    }
}
