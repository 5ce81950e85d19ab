/*
 * Adapts the ServiceBindings2 factory into the provider bound under the tickets condition's key.
 * invoke checks that the context and FactoryDefinition are non-null, forwards both unchanged to
 * the delegate, and casts what it returns to JsonConditionParser, so a delegate result of any
 * other type fails with a ClassCastException at resolution.
 */
package com.allevan.ticketing.providers.calrerel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

import app.bindings.ServiceBindings2;

import app.conditions.JsonConditionParser;

public final class CalrerelTicketsConditionBinder implements Function2 {
    public final Function2 delegate;

    public CalrerelTicketsConditionBinder(ServiceBindings2 serviceBindings2) {
        this.delegate = serviceBindings2;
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
