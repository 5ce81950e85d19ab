/*
 * Adapts a ServiceBindings factory to ProviderFunction. bind casts its two untyped arguments to
 * ComponentContext and FactoryDefinition, rejects null ones, and returns the delegate's result
 * cast to JsonConditionParser.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

import app.filtering.ServiceBindings;

import app.functions.ProviderFunction;

import scope.ComponentContext;

import registry.FactoryDefinition;

import app.conditions.JsonConditionParser;

public final class ProviderBinding implements ProviderFunction {

    public final ProviderFunction delegate;

    public ProviderBinding(ServiceBindings serviceBindings) {
        this.delegate = serviceBindings;
    }

    @Override
    public final Object bind(Object componentContext, Object factoryDefinition) {
        // An argument of the wrong type fails here with ClassCastException before the null checks.
        // A null passes the cast and is rejected by checkNotNullParameter.
        ComponentContext context = (ComponentContext) componentContext;
        FactoryDefinition definition = (FactoryDefinition) factoryDefinition;
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(definition, "params");
        return (JsonConditionParser) this.delegate.bind(context, definition);
    }
}
