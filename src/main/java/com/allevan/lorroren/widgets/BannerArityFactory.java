/*
 * Zero-argument Kotlin function reference aimed at the no-argument BannerWidget constructor;
 * invoke returns a new BannerWidget on every call and holds no state.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import com.allevan.lorroren.widgets.ui.BannerWidget;

public final class BannerArityFactory extends FunctionReferenceImpl implements Function0 {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
        new BannerArityFactory(0, BannerWidget.class, "<init>", "<init>()V", 0);
    }

    /**
     * Passes arity, owner class, name, JVM signature and flags to FunctionReferenceImpl unchanged,
     * where they describe the reference.
     */
    public BannerArityFactory(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new BannerWidget();
    }
}
