package com.allevan.core.conditions;

import Bc.p_2;

import Cc.n_2;

import Rb.c_2;

/**
 * Ignores the context and definition apart from null checks; each call builds a new
 * PlatformCondition.
 */
public final class PlatformConditionLookup implements p_2 {
    @Override
    public final Object p(Object obj, Object obj2) {
        c_2 componentContext = (c_2) obj;
        Pb.a_2 definition = (Pb.a_2) obj2;
        n_2.e(componentContext, "<this>");
        n_2.e(definition, "it");
        return new PlatformCondition();
    }
}
