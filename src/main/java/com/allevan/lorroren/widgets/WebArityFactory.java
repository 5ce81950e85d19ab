package com.allevan.lorroren.widgets;

import app.collections.FunctionReference;
import app.functions.Loader;
import com.allevan.lorroren.widgets.ui.WebWidget;

/**
 * Zero-argument constructor reference for WebWidget; each load call returns a new widget.
 */
public final class WebArityFactory extends FunctionReference implements Loader {
    public static final int INSTANCE;

    static {
        // INSTANCE is assigned here, not inline, so reading it forces this static block.
        INSTANCE = 0;
        new WebArityFactory(0, WebWidget.class, "<init>", "<init>()V", 0);
    }

    public WebArityFactory(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }

    @Override
    public final Object load() {
        return new WebWidget();
    }
}
