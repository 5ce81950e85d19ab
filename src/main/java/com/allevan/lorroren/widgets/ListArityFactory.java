/*
 * Zero-argument Kotlin function reference aimed at the no-argument ListWidget constructor; invoke
 * returns a new ListWidget on every call and keeps no state between calls.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import com.allevan.lorroren.widgets.ui.ListWidget;

public final class ListArityFactory extends FunctionReferenceImpl implements Function0 {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
        new ListArityFactory(0, ListWidget.class, "<init>", "<init>()V", 0);
    }

    /**
     * Passes arity, owner class, name, JVM signature and flags to FunctionReferenceImpl unchanged.
     */
    public ListArityFactory(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new ListWidget();
    }
}
