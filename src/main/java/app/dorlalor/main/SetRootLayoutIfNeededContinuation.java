/*
 * Runs as a coroutine body that hides the activity's content root layout and then hands
 * rootFragment and the fragment container id to a K1.a_2 built over the activity's v() result.
 * create copies the two captured values into a fresh instance for each start, and invoke runs that
 * copy at once. The body has no suspension point, so it always finishes in one call and returns
 * Unit.
 */
package app.dorlalor.main;

import app.ui.viewbinding.ConstraintLayoutBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.allevan.lorroren.ui.activity.KibaMainActivity$setRootLayoutIfNeeded$2", f = "KibaMainActivity.kt", l = {}, m = "invokeSuspend")
public final class SetRootLayoutIfNeededContinuation extends SuspendLambda implements Function2 {
    public final KibaMainActivity activity;
    public final K1.j_2 rootFragment;

    public SetRootLayoutIfNeededContinuation(KibaMainActivity kibaMainActivity, K1.j_2 rootFragment, Continuation<? super SetRootLayoutIfNeededContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = kibaMainActivity;
        this.rootFragment = rootFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetRootLayoutIfNeededContinuation(this.activity, this.rootFragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetRootLayoutIfNeededContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view or fragment is
        // touched.
        ResultKt.throwOnFailure(obj);
        KibaMainActivity kibaMainActivity = this.activity;
        Object value = kibaMainActivity.contentBinding.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        ((ConstraintLayoutBinding) value).rootLayout.setVisibility(8);
        K1.F_2 fragmentManager = kibaMainActivity.v();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        K1.a_2 transaction = new K1.a_2(fragmentManager);
        int containerId = kibaMainActivity.getFragmentContainerId();
        K1.l_2 fragment = this.rootFragment;
        transaction.e(containerId, fragment, null);
        K1.E_2 attachedManager = fragment.N;
        // A null N passes. A non-null N that differs from the transaction's r is refused with
        // IllegalStateException before the op below is added.
        if (attachedManager != null && attachedManager != transaction.r) {
            throw new IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // The op pairs code 8 with the fragment and is added only after the guard above passes;
        // g(true) is called last.
        transaction.b(new K1.M_2.a_2(8, fragment));
        transaction.g(true);
        return Unit.INSTANCE;
    }
}
