/*
 * Loader returning a new InterestsPage on each invoke; the function-reference base describes it as
 * InterestsPage's no-argument constructor.
 */
package com.allevan.lorroren.interests;

import functions.Loader;

import runtime.FunctionReference;

public final class PageFactoryRef extends FunctionReference implements Loader {
    public static final int INSTANCE;

    // Reading INSTANCE runs this initialiser, which builds the reference once.
    static {
        INSTANCE = 0;
        new PageFactoryRef(0, InterestsPage.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new InterestsPage();
    }

    /**
     * All five arguments pass unchanged to FunctionReference.
     */
    public PageFactoryRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
