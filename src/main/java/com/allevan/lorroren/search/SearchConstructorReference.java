package com.allevan.lorroren.search;

import collections.ReflectiveFunction;
import loader.Loader;

/**
 * Constructor reference for SearchFeature, created through the Loader interface.
 */
public final class SearchConstructorReference extends ReflectiveFunction implements Loader {
    static {
        // Arity 0 matches the no-argument constructor named by the signature.
        new SearchConstructorReference(0, SearchFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object create() {
        return new SearchFeature();
    }

    public SearchConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
