package com.allevan.core.conditions;

import Cc.l_2;
import Cc.n_2;

import parser.DefaultPredicateParser;

import versionprovider.BuildConfigProvider;

/**
 * Adapts the DefaultPredicateParser constructor, which takes a BuildConfigProvider, into a
 * one-argument function.
 */
public final class BuildConfigProviderFactory extends l_2 implements Bc.l_2 {
    public static final BuildConfigProviderFactory INSTANCE = new BuildConfigProviderFactory(1, DefaultPredicateParser.class, "<init>",
            "<init>(Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);

    @Override
    public final Object f(Object obj) {
        // The argument must be a non-null BuildConfigProvider; any other type fails the cast.
        BuildConfigProvider buildConfigProvider = (BuildConfigProvider) obj;
        n_2.e(buildConfigProvider, "p0");
        return new DefaultPredicateParser(buildConfigProvider);
    }

    public BuildConfigProviderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
