/*
 * Casts five untyped arguments in fixed positions onto the PelvaliaRemoteState constructor:
 * dispatcher, registration manager, local storage, attendee service, copy routine.
 * RemoteStateProvider resolves each one from the component context in that same order before
 * calling INSTANCE.invoke.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function5;

import app.installation.LocalStorageResolver;

import app.remotestate.RemoteStateDispatcher;

import app.pelvalia.flow.PelvaliaRemoteState;

import pelvalia.registration.copyroutine.CopyRoutine;
import pelvalia.registration.manager.PelvaliaRegistrationManager;
import attendee.AttendeeService;

/**
 * Function reference to the five-argument PelvaliaRemoteState constructor, used to build the view
 * model bound in the module.
 */
public final class RemoteStateFactory extends FunctionReferenceImpl implements Function5 {
    /**
     * Arity 5 matches Function5; the owner, name and descriptor are FunctionReferenceImpl metadata
     * that invoke never reads.
     */
    public static final RemoteStateFactory INSTANCE = new RemoteStateFactory(5, PelvaliaRemoteState.class, "<init>", "<init>(Lcom/allevan/core/remotestate/RemoteStateDispatcher;Lcom/allevan/pelvalia/registration/manager/PelvaliaRegistrationManager;Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/services/attendee/AttendeeService;Lcom/allevan/pelvalia/registration/copyroutine/CopyRoutine;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        RemoteStateDispatcher p0 = (RemoteStateDispatcher) obj;
        PelvaliaRegistrationManager p1 = (PelvaliaRegistrationManager) obj2;
        LocalStorageResolver p2 = (LocalStorageResolver) obj3;
        AttendeeService p3 = (AttendeeService) obj4;
        CopyRoutine p4 = (CopyRoutine) obj5;
        // All five casts happen before any null check. A mistyped argument fails with
        // ClassCastException, and a null one fails here naming its position, p0 to p4; either way
        // no state object is built.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        Intrinsics.checkNotNullParameter(p4, "p4");
        return new PelvaliaRemoteState(p0, p1, p2, p3, p4);
    }

    public RemoteStateFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
