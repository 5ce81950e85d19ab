/*
 * Casts local storage and a RootLayoutManager from two untyped arguments, rejects nulls and
 * constructs a new RootLayoutRegistrationManager. RootLayoutProvider calls INSTANCE.invoke with
 * resolved values.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.di.bindings.RootLayoutManager;

import functions.BindingFactory;

import app.installation.LocalStorageResolver;

import pelvalia.registration.manager.RootLayoutRegistrationManager;

/**
 * Function reference to the RootLayoutRegistrationManager constructor, which provides the
 * PelvaliaRegistrationManager binding.
 */
public final class RootLayoutFactory extends FunctionReferenceImpl implements BindingFactory {
    /**
     * Arity 2 matches the two parameters invoke reads; the descriptor and owner are reference
     * metadata and do not affect construction.
     */
    public static final RootLayoutFactory INSTANCE = new RootLayoutFactory(2, RootLayoutRegistrationManager.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/lorroren/rootview/RootLayoutManager;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocalStorageResolver p0 = (LocalStorageResolver) obj;
        // The second argument must be a RootLayoutManager, otherwise this cast throws before the
        // null checks run.
        RootLayoutManager p1 = (RootLayoutManager) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new RootLayoutRegistrationManager(p0, p1);
    }

    public RootLayoutFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
