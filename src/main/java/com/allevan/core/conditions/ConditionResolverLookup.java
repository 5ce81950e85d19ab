/*
 * Supplies the ConditionSetEvaluator binding made in ConditionsComponent. Each invoke obtains a
 * PredicateParser and then a ConditionFactory through the component context and passes them, in
 * that order, to ConditionResolverFactory, which returns a new DefaultConditionChecker.
 */
package com.allevan.core.conditions;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;
import registry.FactoryDefinition;

import com.google.android.gms.internal.measurement.e0_2;

import app.conditions.ConditionFactory;

import java.util.Arrays;

import kotlin.Unit;

import parser.PredicateParser;

public final class ConditionResolverLookup implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition definition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        ConditionResolverFactory conditionResolverFactory = ConditionResolverFactory.INSTANCE;
        Object[] parserParameters = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // Both requests use the same Unit qualifier that ConditionsComponent uses when it binds
        // these two types, each with a new FactoryDefinition built from an empty array.
        Object predicateParser = e0_2.g(componentContext.h(Reflection.getOrCreateKotlinClass(PredicateParser.class), qualifier,
                new FactoryDefinition(Arrays.copyOf(parserParameters, 0))));
        Object[] resolverParameters = new Object[0];
        // The parser is fetched before the ConditionFactory, so if the parser request fails, the
        // second request is never made.
        return conditionResolverFactory.invoke(predicateParser, e0_2.g(componentContext.h(Reflection.getOrCreateKotlinClass(ConditionFactory.class),
                qualifier, new FactoryDefinition(Arrays.copyOf(resolverParameters, 0)))));
    }
}
