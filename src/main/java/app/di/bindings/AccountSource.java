package app.di.bindings;

import K1.F_2;

import ae.O_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AccountSource {
    /**
     * Returns an observable of the session for the given request.
     */
    O_2 observeSession(F_2 request, boolean enabled);

    Object launchSession(Continuation<? super Unit> continuation);
}
