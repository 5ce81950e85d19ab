package app.lorroren;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;

import E.u_2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import ui.fragment.ChildHostFragment;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

import k2.k_2;

public final class FragmentTransactions {
    public static final void addFeature(FragmentManager fragmentManager, int i, ChildHostFragment childHostFragment, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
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
            k2.ComponentContext transition = new k2.c_2(2);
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
    public static final void replaceFeature(FragmentManager fragmentManager, int i, Fragment fragment, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        k2.ComponentContext transition = new k2.c_2();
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
    public static final Fragment findOnboardingFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.F("appOnboardingFragment");
        if (fragment != null) {
            return fragment;
        }
        List fragments = fragmentManager.c.g();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        for (Fragment child : (List<Fragment>) fragments) {
            FragmentManager childFragmentManager = child.A();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            Fragment onboardingFragment = findOnboardingFragment(childFragmentManager);
            if (onboardingFragment != null) {
                return onboardingFragment;
            }
        }
        return null;
    }
}
