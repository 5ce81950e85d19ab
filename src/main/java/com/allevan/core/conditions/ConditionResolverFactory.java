/*
 * Wraps the DefaultConditionChecker constructor as a two-argument Kotlin function reference, which
 * ConditionResolverLookup uses through its shared INSTANCE. invoke casts its arguments to a
 * PredicateParser and a ConditionFactory, null-checks both and builds a new checker.
 */
package com.allevan.core.conditions;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.conditions.ConditionFactory;
import conditionchecker.DefaultConditionChecker;

import parser.PredicateParser;

public final class ConditionResolverFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2 matches the two invoke parameters, and invoke never reads the owner, name or
     * signature, which only describe the referenced constructor to Kotlin reflection.
     */
    public static final ConditionResolverFactory INSTANCE = new ConditionResolverFactory(2, DefaultConditionChecker.class, "<init>",
            "<init>(Lcom/allevan/core/conditions/parser/PredicateParser;Lcom/allevan/core/conditions/conditionchecker/ConditionResolver;)V",
            0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PredicateParser predicateParser = (PredicateParser) obj;
        // Argument order matters: the parser must come first and the ConditionFactory second, or a
        // cast fails.
        ConditionFactory conditionResolver = (ConditionFactory) obj2;
        Intrinsics.checkNotNullParameter(predicateParser, "p0");
        Intrinsics.checkNotNullParameter(conditionResolver, "p1");
        return new DefaultConditionChecker(predicateParser, conditionResolver);
    }

    public ConditionResolverFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
