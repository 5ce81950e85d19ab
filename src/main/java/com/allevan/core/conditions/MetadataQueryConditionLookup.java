/*
 * Creates the condition for the binding ConditionsComponent registers under
 * MetadataQueryCondition.KEY. Both arguments are only cast and null-checked, so every call returns
 * a new MetadataQueryCondition whatever the context or definition.
 */
package com.allevan.core.conditions;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;
import registry.FactoryDefinition;

public final class MetadataQueryConditionLookup implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition definition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        return new MetadataQueryCondition();
    }
}
