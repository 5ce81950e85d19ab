package com.allevan.core.conditions;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import Rb.c_2;

/**
 * Ignores its inputs beyond null checks; each call creates a new MetadataQueryCondition.
 */
public final class MetadataQueryConditionLookup implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        c_2 componentContext = (c_2) obj;
        Pb.a_2 definition = (Pb.a_2) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        return new MetadataQueryCondition();
    }
}
