package com.allevan.core.conditions;

import Bc.p_2;

import Cc.n_2;

import Rb.c_2;

/**
 * Ignores its inputs beyond null checks; each call creates a new MetadataQueryCondition.
 */
public final class MetadataQueryConditionLookup implements p_2 {
    @Override
    public final Object p(Object obj, Object obj2) {
        c_2 componentContext = (c_2) obj;
        Pb.a_2 definition = (Pb.a_2) obj2;
        n_2.e(componentContext, "<this>");
        n_2.e(definition, "it");
        return new MetadataQueryCondition();
    }
}
