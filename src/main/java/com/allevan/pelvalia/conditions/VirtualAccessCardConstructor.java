/*
 * A one-argument function reference that constructs a VirtualAccessCardCondition from a
 * LocalStorageResolver argument.
 */
package com.allevan.pelvalia.conditions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;

public final class VirtualAccessCardConstructor extends FunctionReferenceImpl implements Function1 {

    /**
     * A single shared instance; the arguments give arity 1, the owning class, and the
     * constructor's name and descriptor used for reflection on the reference.
     */
    public static final VirtualAccessCardConstructor INSTANCE = new VirtualAccessCardConstructor(1, VirtualAccessCardCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V", 0);

    public VirtualAccessCardConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        LocalStorageResolver localStorage = (LocalStorageResolver) obj;
        // A null argument throws here, before any condition is constructed.
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        return new VirtualAccessCardCondition(localStorage);
    }
}
