package app.di.bindings;

import ae.Y_2;
import ae.l0_2;
import ae.m0_2;

import app.result.Storage;

public final class SessionHolder {
    /**
     * The state starts as null, so collectors see no session until one is set.
     */
    public static final l0_2 sessionState = m0_2.a(null);
    public static final Y_2 sessionFlow = new Y_2<>(sessionState, null);
    public static Storage session;
    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
