/*
 * A zero-argument Kotlin function reference to the PlatformCondition constructor, whose invoke
 * returns a new PlatformCondition on every call and keeps no state between calls.
 */
package com.allevan.core.conditions;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlatformConditionFactory extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
        new PlatformConditionFactory(0, PlatformCondition.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new PlatformCondition();
    }

    public PlatformConditionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
