package app.lorroren;

import kotlin.jvm.functions.Function2;

import F0.u_2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import kotlinx.coroutines.CoroutineScope;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import k2.F_2;
import k2.k_2;

import oc.q_2;

/**
 * Coroutine body that replaces a fragment in container $id. When animated, it also pushes a
 * back-stack entry named after the new fragment.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.lorroren.FragmentManagerExtensionsKt$replaceBackStackAware$1", f = "FragmentManagerExtensions.kt", l = {}, m = "invokeSuspend")
public final class ReplaceBackStackAwareAction extends uc.i implements Function2 {
    public final boolean $animated;
    public final Fragment $fragment;
    public final FragmentManager $fragmentManager;
    public final int $id;
    public final Fragment $newFragment;

    public ReplaceBackStackAwareAction(FragmentManager fragmentManager, Fragment fragment, boolean z, Fragment fragment2, int i, kotlin.coroutines.Continuation continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$fragmentManager = fragmentManager;
        this.$fragment = fragment;
        this.$animated = z;
        this.$newFragment = fragment2;
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplaceBackStackAwareAction) (Object) r((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).t(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> r(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        Fragment fragment = this.$fragment;
        boolean z = this.$animated;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ReplaceBackStackAwareAction(this.$fragmentManager, fragment, z, this.$newFragment, this.$id, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object t(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure delivered to the coroutine before the body runs.
        q_2.b(obj);
        FragmentManager fragmentManager = this.$fragmentManager;
        fragmentManager.getClass();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        F_2 transition = new k2.c_2();
        // The outgoing fragment and the incoming fragment's enter transition share one transition
        // instance.
        this.$fragment.l0(transition);
        boolean z = this.$animated;
        if (z) {
            fragmentManager.U();
        }
        this.$newFragment.y().g = transition;
        F_2 exitTransition = transition;
        // The exit slide is chosen from the new fragment. It slides toward the end edge (8388613
        // is Gravity.END) or the bottom (80 is Gravity.BOTTOM), and otherwise reuses the shared
        // transition.
        if (u_2.D(this.$newFragment)) {
            k_2 endSlide = new k_2(8388613);
            endSlide.y = new AccelerateInterpolator();
            exitTransition = endSlide;
        } else if (u_2.E(this.$newFragment)) {
            k_2 bottomSlide = new k_2(80);
            bottomSlide.y = new AccelerateInterpolator();
            exitTransition = bottomSlide;
        }
        this.$newFragment.y().h = exitTransition;
        k2.c_2 modeTransition = new k2.c_2(2);
        modeTransition.y = new DecelerateInterpolator();
        this.$newFragment.l0(modeTransition);
        transaction.e(this.$id, this.$newFragment, null);
        // The back-stack entry is only added when animated, so unanimated replacements cannot be
        // popped back.
        if (z) {
            transaction.c(ui.BaseFragmentKt.describeFragment(this.$newFragment));
        }
        // The transaction is committed with true as its only argument.
        transaction.g(true);
        return kotlin.Unit.INSTANCE;
    }
}
