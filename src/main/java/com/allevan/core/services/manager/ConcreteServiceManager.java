/*
 * Applies a ServicesConfiguration to a fixed list of aspect controllers as a suspending call. The
 * instance method hands off to the static one, which takes the shared mutex, runs apply, and
 * unlocks in a finally so a failure inside apply never leaves the mutex held. Concurrent calls
 * therefore run their passes one after another, and the later pass has the last word on every
 * aspect it switches.
 */
package com.allevan.core.services.manager;

import app.services.startup.ApplyConfigurationContinuation;
import app.services.startup.AspectController;
import app.services.startup.LocationSource;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Switches the service aspects on and off as each services configuration says; the mutex lets one
 * pass run at a time.
 */
public final class ConcreteServiceManager implements LocationSource {

    public final List<AspectController> controllers;

    /**
     * Starts unlocked and is shared by every applyConfiguration call on this manager.
     */
    public final Mutex mutex = MutexKt.Mutex(false);

    public ConcreteServiceManager(List<AspectController> controllers) {
        Intrinsics.checkNotNullParameter(controllers, "controllers");
        this.controllers = controllers;
    }

    @Override
    public final Object applyConfiguration(ServicesConfiguration configuration, Continuation<? super Unit> continuation) {
        return applyConfiguration(this, configuration, continuation);
    }

    /**
     * Takes the mutex (the one suspension point; ApplyConfigurationContinuation keeps the locals
     * across it), applies the configuration and releases the mutex.
     */
    public static Object applyConfiguration(ConcreteServiceManager manager, ServicesConfiguration configuration, Continuation continuation) {
        ApplyConfigurationContinuation state;
        // A resumed call arrives with the sign bit of label set: subtracting MIN_VALUE clears it,
        // e.g. 0x80000001 becomes 1, and the saved state is reused. Any other continuation starts
        // a fresh state that wraps the caller's continuation.
        if (continuation instanceof ApplyConfigurationContinuation && (((ApplyConfigurationContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ApplyConfigurationContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ApplyConfigurationContinuation(manager, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Mutex lock;
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                lock = manager.mutex;
                // Saved before locking because, if lock suspends, this method returns and case 1
                // must restore these values from the state.
                state.manager = manager;
                state.configuration = configuration;
                state.lock = lock;
                state.label = 1;
                // Returns the suspended marker only when the mutex is busy; otherwise execution
                // falls straight through to apply.
                if (lock.lock(null, state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                lock = state.lock;
                configuration = state.configuration;
                manager = state.manager;
                // A failure delivered on resumption is rethrown here, before the try, so neither
                // apply nor unlock runs.
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            manager.apply(configuration);
        } finally {
            lock.unlock(null);
        }
        return Unit.INSTANCE;
    }

    /**
     * An aspect whose service starts at launch is switched on, one the configuration does not list
     * is switched off, and one the user starts is left as it is.
     */
    private void apply(ServicesConfiguration configuration) {
        for (AspectController controller : this.controllers) {
            // Keys match the aspect's name exactly; e.g. services {"a": BY_USER} leaves aspect a
            // untouched and switches every other aspect off.
            ServicesConfiguration.Settings settings = configuration.getServices().get(controller.getAspect().name);
            if (settings == null) {
                controller.setEnabled(false);
            } else if (settings.start == ServicesConfiguration.Start.AT_LAUNCH) {
                controller.setEnabled(true);
            }
        }
    }
}
