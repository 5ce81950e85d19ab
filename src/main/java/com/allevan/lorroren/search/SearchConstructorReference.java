/*
 * Function0 wrapper whose invoke builds a SearchFeature through its no-argument constructor.
 */
package com.allevan.lorroren.search;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

/**
 * Constructor reference for SearchFeature, created through the Function0 interface.
 */
public final class SearchConstructorReference extends FunctionReferenceImpl implements Function0 {
    static {
        new SearchConstructorReference(0, SearchFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        // A new instance is created on every call; nothing is cached.
        return new SearchFeature();
    }

    public SearchConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        // The reference metadata goes to FunctionReferenceImpl unchanged.
        super(arity, owner, name, signature, flags);
    }
}
