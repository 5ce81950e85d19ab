/*
 * Builds an ElvetixDeferredCommand from an API, local storage and a logger that are already
 * resolved. RepositoryProvider resolves those three from the component context and calls the
 * shared INSTANCE.
 */
package com.allevan.pelvalia.elvetix;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;

import app.modules.PelvaliaApi;

import logging.Logger;

import pelvalia.elvetix.ElvetixDeferredCommand;

/**
 * Function reference to the ElvetixDeferredCommand constructor; arity 3 matches the API, storage
 * and logging arguments.
 */
public final class RepositoryFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity and constructor descriptor are only metadata for the function reference; the
     * object itself is built in invoke.
     */
    public static final RepositoryFactory INSTANCE = new RepositoryFactory(3, ElvetixDeferredCommand.class, "<init>", "<init>(Lcom/allevan/pelvalia/ThuziAPI;Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/toolkit/logging/Logging;)V", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        PelvaliaApi pelvaliaApi = (PelvaliaApi) p0;
        LocalStorageResolver localStorage = (LocalStorageResolver) p1;
        Logger logging = (Logger) p2;
        Intrinsics.checkNotNullParameter(pelvaliaApi, "p0");
        Intrinsics.checkNotNullParameter(localStorage, "p1");
        Intrinsics.checkNotNullParameter(logging, "p2");
        return new ElvetixDeferredCommand(pelvaliaApi, localStorage, logging);
    }

    public RepositoryFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
