/*
 * Adapts a wrapped binding factory into the provider that InterestsModule binds for
 * JsonConditionParser under IsAnInterestCondition.conditionKey: invoke null-checks both arguments,
 * forwards them unchanged and casts the result.
 */
package com.allevan.lorroren.interests;

import functions.BindingFactory;

import registry.FactoryDefinition;

import scope.ComponentContext;

import kotlin.jvm.internal.Intrinsics;

import app.conditions.JsonConditionParser;

import app.bindings.FeatureBindings;

public final class ConditionProvider implements BindingFactory {
    public final BindingFactory provider;

    public ConditionProvider(FeatureBindings featureBindings) {
        this.provider = featureBindings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(factoryDefinition, "params");
        // If the wrapped factory returns anything other than a JsonConditionParser, this cast
        // throws ClassCastException.
        return (JsonConditionParser) this.provider.invoke(componentContext, factoryDefinition);
    }
}
