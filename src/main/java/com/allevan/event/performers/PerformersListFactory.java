/*
 * Function reference to the no-argument PerformersListFeature constructor: invoke builds a new
 * feature on every call, and the LOADED marker lets callers force this class to initialize.
 */
package com.allevan.event.performers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PerformersListFactory extends FunctionReferenceImpl implements Function0 {
    // Read elsewhere only to make sure this class is initialized.
    public static final int LOADED;

    static {
        LOADED = 0;
        // Arity 0 and the <init>()V signature describe the no-argument constructor.
        new PerformersListFactory(0, PerformersListFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new PerformersListFeature();
    }

    public PerformersListFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
