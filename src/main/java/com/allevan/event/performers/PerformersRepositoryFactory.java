/*
 * One shared function reference to the PerformersRepository constructor: invoke casts its single
 * argument to PerformerService, rejects null and returns a new repository.
 */
package com.allevan.event.performers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.performers.PerformerService;

import widget.PerformersRepository;

public final class PerformersRepositoryFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches the single constructor argument.
     */
    public static final PerformersRepositoryFactory INSTANCE = new PerformersRepositoryFactory(1, PerformersRepository.class, "<init>", "<init>(Lcom/allevan/event/performers/data/repository/PerformerRepository;)V", 0);

    @Override
    public final Object invoke(Object o) {
        PerformerService performerService = (PerformerService) o;
        // A null argument fails here with the parameter name p0, before any repository is built.
        Intrinsics.checkNotNullParameter(performerService, "p0");
        return new PerformersRepository(performerService);
    }

    public PerformersRepositoryFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
