/*
 * Adapts a delegate binding factory into one producing the custom-answer JsonConditionParser. Both
 * arguments are null-checked, then cast and forwarded unchanged to the delegate.
 */
package com.allevan.pelvalia.conditions;

import functions.BindingFactory;

import factories.IndexedFactory;

import registry.FactoryDefinition;

import scope.ComponentContext;

import kotlin.jvm.internal.Intrinsics;

import app.conditions.JsonConditionParser;

/**
 * [BindingFactory] for [CustomAnswerCondition].
 */
public final class CustomAnswerBinder implements BindingFactory {

    /**
     * Set from the IndexedFactory given at construction; every invoke call goes through it.
     */
    public final BindingFactory delegate;

    public CustomAnswerBinder(IndexedFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentContext componentContext = (ComponentContext) o;
        FactoryDefinition factoryDefinition = (FactoryDefinition) o1;
        Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(factoryDefinition, "params");
        // If the delegate returns something other than a JsonConditionParser, this cast throws
        // ClassCastException.
        return (JsonConditionParser) delegate.invoke(componentContext, factoryDefinition);
    }
}
