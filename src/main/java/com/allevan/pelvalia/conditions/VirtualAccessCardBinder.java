/*
 * Adapts a delegate binding factory into one producing the virtual-access-card
 * JsonConditionParser. Both arguments are null-checked, cast and forwarded to the delegate
 * unchanged.
 */
package com.allevan.pelvalia.conditions;

import functions.BindingFactory;

import registry.FactoryDefinition;

import scope.ComponentContext;

import kotlin.jvm.internal.Intrinsics;

import app.conditions.JsonConditionParser;

/**
 * [BindingFactory] for [VirtualAccessCardCondition].
 */
public final class VirtualAccessCardBinder implements BindingFactory {

    /**
     * Set from the LocalStorageProvider given at construction, which does the actual condition
     * building.
     */
    public final BindingFactory delegate;

    public VirtualAccessCardBinder(LocalStorageProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentContext componentContext = (ComponentContext) o;
        FactoryDefinition factoryDefinition = (FactoryDefinition) o1;
        Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(factoryDefinition, "params");
        // Throws ClassCastException if the delegate's result is not a JsonConditionParser.
        return (JsonConditionParser) delegate.invoke(componentContext, factoryDefinition);
    }
}
