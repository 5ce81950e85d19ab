/*
 * Function reference to the no-argument PerformerDetailFeature constructor: invoke builds a new
 * feature on every call, and the LOADED marker lets callers force this class to initialize.
 */
package com.allevan.event.performers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PerformerDetailFactory extends FunctionReferenceImpl implements Function0 {
    // Read elsewhere only to make sure this class is initialized.
    public static final int LOADED;

    static {
        LOADED = 0;
        // Arity 0 and the <init>()V signature describe the no-argument constructor.
        new PerformerDetailFactory(0, PerformerDetailFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new PerformerDetailFeature();
    }

    public PerformerDetailFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
