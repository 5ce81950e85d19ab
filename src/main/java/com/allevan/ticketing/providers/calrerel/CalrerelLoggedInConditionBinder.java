/*
 * Adapts the MainBindings factory into the provider bound under the logged-in condition's key.
 * invoke rejects a null context or FactoryDefinition, passes both to the delegate as they are, and
 * casts the result to JsonConditionParser, so a delegate returning another type fails with a
 * ClassCastException when the binding is resolved.
 */
package com.allevan.ticketing.providers.calrerel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

import app.bindings.MainBindings;

import app.conditions.JsonConditionParser;

public final class CalrerelLoggedInConditionBinder implements Function2 {

    public final Function2 delegate;

    public CalrerelLoggedInConditionBinder(MainBindings mainBindings) {
        this.delegate = mainBindings;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext $this$bindProvider = (ComponentContext) obj;
        FactoryDefinition params = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        return (JsonConditionParser) this.delegate.invoke($this$bindProvider, params);
    }
}
