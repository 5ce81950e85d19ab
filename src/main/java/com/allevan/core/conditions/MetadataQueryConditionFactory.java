/*
 * A zero-argument Kotlin function reference to the MetadataQueryCondition constructor, whose
 * invoke returns a new MetadataQueryCondition on every call and keeps no state between calls.
 */
package com.allevan.core.conditions;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MetadataQueryConditionFactory extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
        new MetadataQueryConditionFactory(0, MetadataQueryCondition.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new MetadataQueryCondition();
    }

    public MetadataQueryConditionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
