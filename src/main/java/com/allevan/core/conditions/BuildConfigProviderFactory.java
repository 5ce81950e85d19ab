/*
 * Wraps the DefaultPredicateParser constructor as a one-argument Kotlin function reference: invoke
 * takes a DeviceInfo and returns a new parser built from it, and BuildConfigProviderLookup calls
 * it through the shared INSTANCE.
 */
package com.allevan.core.conditions;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import parser.DefaultPredicateParser;

import app.device.DeviceInfo;

public final class BuildConfigProviderFactory extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final BuildConfigProviderFactory INSTANCE = new BuildConfigProviderFactory(1, DefaultPredicateParser.class, "<init>",
            "<init>(Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        DeviceInfo buildConfigProvider = (DeviceInfo) obj;
        // The cast above runs first, so an argument of the wrong type fails with
        // ClassCastException before this check, and a null fails here with p0 as the parameter
        // name.
        Intrinsics.checkNotNullParameter(buildConfigProvider, "p0");
        return new DefaultPredicateParser(buildConfigProvider);
    }

    public BuildConfigProviderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
