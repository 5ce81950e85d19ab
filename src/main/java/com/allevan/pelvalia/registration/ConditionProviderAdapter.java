/*
 * Wraps another binding factory and narrows its result to JsonConditionParser, so the factory the
 * module registers returns the type of the binding it serves.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

import functions.BindingFactory;

import app.conditions.JsonConditionParser;

public final class ConditionProviderAdapter implements BindingFactory {
    public final BindingFactory provider;

    public ConditionProviderAdapter(ConditionProvider conditionProvider) {
        this.provider = conditionProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
      ComponentContext componentContext = (ComponentContext) obj;
      FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
      Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
      Intrinsics.checkNotNullParameter(factoryDefinition, "params");
      // The context and parameters go to the wrapped factory unchanged; the cast throws
      // ClassCastException if that factory returns anything other than a JsonConditionParser.
      return (JsonConditionParser) this.provider.invoke(componentContext, factoryDefinition);
    }
}
