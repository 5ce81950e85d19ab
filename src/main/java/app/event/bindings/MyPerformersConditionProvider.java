/*
 * Serves the IsInMyPerformersCondition key bound under JsonConditionParser in EventModule. create
 * null-checks the scope and parameters, passes both to the wrapped ProviderLambdas, and returns
 * its result cast to JsonConditionParser.
 */
package app.event.bindings;

import functions.BindingFactory;

import app.conditions.JsonConditionParser;

import providers.ProviderLambdas;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

public final class MyPerformersConditionProvider implements BindingFactory {
    public final BindingFactory provider;
    public MyPerformersConditionProvider(ProviderLambdas providerLambdas) {
        provider = providerLambdas;
    }

    @Override
    public final Object create(Object $this$bindProvider, Object params) {
        ComponentContext scope = (ComponentContext) $this$bindProvider;
        FactoryDefinition definition = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(definition, "params");
        // A result of another type throws ClassCastException here when the condition parser is
        // built.
        return (JsonConditionParser)provider.create(scope, definition);
    }
}
