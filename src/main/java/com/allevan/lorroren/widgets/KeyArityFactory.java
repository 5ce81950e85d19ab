package com.allevan.lorroren.widgets;

import app.collections.FunctionReference;
import app.functions.Loader;
import com.allevan.lorroren.widgets.ui.KeyWidget;

/**
 * Zero-argument constructor reference for KeyWidget; each load call returns a new widget.
 */
public final class KeyArityFactory extends FunctionReference implements Loader {
    public static final int INSTANCE;

    static {
        // INSTANCE is assigned here, not inline, so reading it forces this static block.
        INSTANCE = 0;
        new KeyArityFactory(0, KeyWidget.class, "<init>", "<init>()V", 0);
    }

    public KeyArityFactory(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }

    @Override
    public final Object load() {
        return new KeyWidget();
    }
}
