package com.allevan.core.conditions;

import Bc.p_2;

import Cc.l_2;
import Cc.n_2;

import conditionchecker.ConditionResolver;
import conditionchecker.DefaultConditionChecker;

import parser.PredicateParser;

/**
 * Adapts the DefaultConditionChecker constructor into a two-argument function taking the parser
 * first and the resolver second.
 */
public final class ConditionResolverFactory extends l_2 implements p_2 {
    public static final ConditionResolverFactory INSTANCE = new ConditionResolverFactory(2, DefaultConditionChecker.class, "<init>",
            "<init>(Lcom/allevan/core/conditions/parser/PredicateParser;Lcom/allevan/core/conditions/conditionchecker/ConditionResolver;)V",
            0);

    @Override
    public final Object p(Object obj, Object obj2) {
        PredicateParser predicateParser = (PredicateParser) obj;
        ConditionResolver conditionResolver = (ConditionResolver) obj2;
        n_2.e(predicateParser, "p0");
        n_2.e(conditionResolver, "p1");
        return new DefaultConditionChecker(predicateParser, conditionResolver);
    }

    public ConditionResolverFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
