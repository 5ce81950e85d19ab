/*
 * Adapts a typed factory lambda, which takes a ComponentContext receiver and FactoryDefinition
 * parameters and yields a JsonConditionParser, to the raw Function2 shape a binding expects.
 */
package app.conditions;

import kotlin.jvm.functions.Function2;

import registry.FactoryDefinition;

import scope.ComponentContext;

// Exposes a typed provider function through the untyped two-argument binding interface.
public final class BoundConditionProvider implements Function2 {

    public final Function2<? super ComponentContext, ? super FactoryDefinition, JsonConditionParser> function;

    public BoundConditionProvider(Function2<? super ComponentContext, ? super FactoryDefinition, JsonConditionParser> function) {
        this.function = function;
    }

    @Override
    public final Object invoke(Object $this$bindProvider, Object params) {
        // Arguments of any other type fail here with ClassCastException before the wrapped
        // function runs.
        return this.function.invoke((ComponentContext) $this$bindProvider, (FactoryDefinition) params);
    }
}
