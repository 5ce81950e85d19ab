package app.lorroren;

import app.di.AppComponent;

import Cc.n_2;

import E.u_2;

import K1.E_2;
import K1.l_2;

import ui.fragment.ChildHostFragment;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

import k2.k_2;

public final class FragmentTransactions {
    public static final void addFeature(E_2 fragmentManager, int i, ChildHostFragment childHostFragment, String tag) {
        n_2.e(fragmentManager, "<this>");
        n_2.e(tag, "tag");
        K1.a_2 transaction = new K1.a_2(fragmentManager);
        // Slides and the back-stack entry are applied only when the transaction's h flag is set,
        // and otherwise an empty transaction is committed. The "present" log is written either
        // way.
        if (transaction.h) {
            k_2 enterSlide = new k_2(80);
            enterSlide.y = new DecelerateInterpolator();
            k_2 exitSlide = new k_2(80);
            exitSlide.y = new AccelerateInterpolator();
            childHostFragment.y().g = enterSlide;
            childHostFragment.y().h = exitSlide;
            k2.c_2 transition = new k2.c_2(2);
            transition.y = new DecelerateInterpolator();
            childHostFragment.l0(transition);
            transaction.e(i, childHostFragment, tag);
            transaction.c(ui.BaseFragmentKt.describeFragment(childHostFragment));
        }
        transaction.g(true);
        Ac.a_2.o(AppComponent.current().getLogger(), u_2.e("Feature present: ", ui.BaseFragmentKt.describeFragment(childHostFragment)), (Throwable) null, new Object[0], 6);
    }

    /**
     * Replaces the feature with one shared transition for enter, exit and mode, and adds no
     * back-stack entry.
     */
    public static final void replaceFeature(E_2 fragmentManager, int i, l_2 fragment, String tag) {
        n_2.e(fragmentManager, "<this>");
        n_2.e(fragment, "fragment");
        K1.a_2 transaction = new K1.a_2(fragmentManager);
        k2.c_2 transition = new k2.c_2();
        fragment.y().g = transition;
        fragment.y().h = transition;
        fragment.l0(transition);
        transaction.e(i, fragment, tag);
        transaction.g(true);
        Ac.a_2.o(AppComponent.current().getLogger(), u_2.e("Feature replace: ", ui.BaseFragmentKt.describeFragment(fragment)), (Throwable) null, new Object[0], 6);
    }

    /**
     * Depth-first search for the onboarding fragment. The tag lookup runs first at each level,
     * then every child manager is searched recursively, and the result is null when none is found.
     */
    public static final l_2 findOnboardingFragment(E_2 fragmentManager) {
        l_2 fragment = fragmentManager.F("appOnboardingFragment");
        if (fragment != null) {
            return fragment;
        }
        List fragments = fragmentManager.c.g();
        n_2.d(fragments, "getFragments(...)");
        for (l_2 child : (List<l_2>) fragments) {
            E_2 childFragmentManager = child.A();
            n_2.d(childFragmentManager, "getChildFragmentManager(...)");
            l_2 onboardingFragment = findOnboardingFragment(childFragmentManager);
            if (onboardingFragment != null) {
                return onboardingFragment;
            }
        }
        return null;
    }
}
