/*
 * Zero-argument Kotlin function reference aimed at the no-argument SearchWidget constructor;
 * invoke returns a new SearchWidget on every call and holds no state.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import com.allevan.lorroren.widgets.ui.SearchWidget;

public final class SearchArityFactory extends FunctionReferenceImpl implements Function0 {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
        new SearchArityFactory(0, SearchWidget.class, "<init>", "<init>()V", 0);
    }

    /**
     * Passes arity, owner class, name, JVM signature and flags to FunctionReferenceImpl unchanged,
     * where they describe the reference.
     */
    public SearchArityFactory(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new SearchWidget();
    }
}
