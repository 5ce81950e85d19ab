/*
 * Loader whose invoke returns a new InterestsFeature on every call; the function-reference base
 * describes it as InterestsFeature's no-argument constructor.
 */
package com.allevan.lorroren.interests;

import functions.Loader;

import runtime.FunctionReference;

public final class FeatureFactoryRef extends FunctionReference implements Loader {
    public static final int INSTANCE;

    // Reading INSTANCE runs this initialiser, which builds the reference once.
    static {
        INSTANCE = 0;
        new FeatureFactoryRef(0, InterestsFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new InterestsFeature();
    }

    /**
     * All five arguments pass unchanged to FunctionReference.
     */
    public FeatureFactoryRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
