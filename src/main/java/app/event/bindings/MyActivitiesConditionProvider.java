/*
 * Serves the IsInMyActivitiesCondition key that EventModule binds under JsonConditionParser.
 * create null-checks the scope and parameters and hands both, unchanged, to the wrapped factory's
 * invoke.
 */
package app.event.bindings;

import app.assets.ModuleBindings;

import functions.BindingFactory;

import app.conditions.JsonConditionParser;

import registry.FactoryDefinition;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

/**
 * Wraps a ModuleBindings factory (kind 1) and casts whatever it returns to JsonConditionParser.
 */
public final class MyActivitiesConditionProvider implements BindingFactory {
    public final BindingFactory provider;
    public MyActivitiesConditionProvider(ModuleBindings conditionLambdas) {
        provider = conditionLambdas;
    }

    @Override
    public final Object create(Object $this$bindProvider, Object params) {
        ComponentContext scope = (ComponentContext) $this$bindProvider;
        FactoryDefinition definition = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(definition, "params");
        // A returned object of another type fails the cast with ClassCastException. The check
        // happens on each create, not at registration.
        return (JsonConditionParser)provider.invoke(scope, definition);
    }
}
