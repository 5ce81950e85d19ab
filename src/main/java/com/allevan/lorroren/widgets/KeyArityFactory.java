/*
 * Zero-argument Kotlin function reference aimed at the no-argument KeyWidget constructor; invoke
 * returns a new KeyWidget on every call and keeps no state between calls.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import com.allevan.lorroren.widgets.ui.KeyWidget;

public final class KeyArityFactory extends FunctionReferenceImpl implements Function0 {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
        new KeyArityFactory(0, KeyWidget.class, "<init>", "<init>()V", 0);
    }

    /**
     * Passes arity, owner class, name, JVM signature and flags to FunctionReferenceImpl unchanged.
     */
    public KeyArityFactory(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new KeyWidget();
    }
}
