/*
 * Turns one untyped argument into a new PelvaliaRegisteredCondition. ConditionProvider resolves
 * local storage and calls INSTANCE.invoke with it.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.installation.LocalStorageResolver;

/**
 * Function reference to the PelvaliaRegisteredCondition constructor taking local storage.
 */
public final class PelvaliaRegisteredConditionFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches Function1; the remaining constructor arguments are reference metadata and do
     * not influence what invoke builds.
     */
    public static final PelvaliaRegisteredConditionFactory INSTANCE = new PelvaliaRegisteredConditionFactory(1, PelvaliaRegisteredCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        LocalStorageResolver p0 = (LocalStorageResolver) obj;
        // A null argument is rejected here, so the condition is never constructed without storage.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new PelvaliaRegisteredCondition(p0);
    }

    public PelvaliaRegisteredConditionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
