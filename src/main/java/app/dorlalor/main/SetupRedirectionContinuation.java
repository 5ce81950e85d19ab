/*
 * A three-argument suspend lambda that returns its first argument, cast to Route, unchanged. The
 * third argument serves as the continuation, and the second is not read.
 */
package app.dorlalor.main;

import com.allevan.lorroren.navigation.route.Route;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.allevan.lorroren.ui.activity.KibaMainActivity$setupRedirection$2", f = "KibaMainActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupRedirectionContinuation extends SuspendLambda implements Function3 {
    public Route route;

    public SetupRedirectionContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return this.route;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance for each call keeps the captured route separate between calls; arity 3
        // matches Function3.
        SetupRedirectionContinuation setupRedirectionContinuation = new SetupRedirectionContinuation(3, (Continuation) obj3);
        setupRedirectionContinuation.route = (Route) obj;
        // The body has no suspension point, so this returns the route directly and never
        // COROUTINE_SUSPENDED.
        return setupRedirectionContinuation.invokeSuspend(Unit.INSTANCE);
    }
}
