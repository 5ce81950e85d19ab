/*
 * Coroutine body that swaps $newFragment into container $id on $fragmentManager. t builds a K1.a_2
 * transaction, gives the outgoing $fragment a k2.c_2 transition, picks the new fragment's h
 * transition from two u_2 checks, and ends with g(true). When $animated is true, it also calls U()
 * on the manager and passes the new fragment's description to c. p runs a fresh copy made by r.
 */
package app.lorroren;

import Bc.p_2;

import F0.u_2;

import K1.E_2;
import K1.l_2;

import Xd.C_2;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import k2.F_2;
import k2.k_2;

import oc.q_2;

@uc.e_2(c = "com.allevan.lorroren.FragmentManagerExtensionsKt$replaceBackStackAware$1", f = "FragmentManagerExtensions.kt", l = {}, m = "invokeSuspend")
public final class ReplaceBackStackAwareAction extends uc.i implements p_2 {
    public final boolean $animated;
    public final l_2 $fragment;
    public final E_2 $fragmentManager;
    public final int $id;
    public final l_2 $newFragment;

    public ReplaceBackStackAwareAction(E_2 fragmentManager, l_2 fragment, boolean z, l_2 fragment2, int i, sc.d_2 continuation) {
        super(2, (sc.d_2) continuation);
        this.$fragmentManager = fragmentManager;
        this.$fragment = fragment;
        this.$animated = z;
        this.$newFragment = fragment2;
        this.$id = i;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((ReplaceBackStackAwareAction) (Object) r((C_2) obj, (sc.d_2) obj2)).t(oc.E_2.a);
    }

    @Override
    public final sc.d_2<oc.E_2> r(Object obj, sc.d_2<?> continuation) {
        l_2 fragment = this.$fragment;
        boolean z = this.$animated;
        // r copies every captured field into a new instance bound to the given continuation, so
        // each run starts from the same captured values.
        return (sc.d_2<oc.E_2>) (sc.d_2) new ReplaceBackStackAwareAction(this.$fragmentManager, fragment, z, this.$newFragment, this.$id, (sc.d_2) continuation);
    }

    @Override
    public final Object t(Object obj) {
        tc.a_2 coroutineSingletons = tc.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        E_2 fragmentManager = this.$fragmentManager;
        fragmentManager.getClass();
        K1.a_2 transaction = new K1.a_2(fragmentManager);
        F_2 transition = new k2.c_2();
        this.$fragment.l0(transition);
        boolean z = this.$animated;
        if (z) {
            fragmentManager.U();
        }
        this.$newFragment.y().g = transition;
        // If neither u_2 check matches, the same k2.c_2 object given to $fragment also becomes the
        // new fragment's h transition.
        F_2 exitTransition = transition;
        if (u_2.D(this.$newFragment)) {
            // The checks run in order: D selects a slide built with 8388613, otherwise E selects
            // one built with 80, and both use an accelerating interpolator.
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
        // The same $animated flag gates both the U() call above and this c call.
        if (z) {
            transaction.c(ui.BaseFragmentKt.describeFragment(this.$newFragment));
        }
        transaction.g(true);
        return oc.E_2.a;
    }
}
