/*
 * Fragment-transaction helpers for feature screens. addFeature and replaceFeature each begin a
 * transaction, set transitions on the incoming fragment, replace container i, commit allowing
 * state loss, and log through AppComponent's logger. Only addFeature records a back-stack entry,
 * so back undoes an added feature but not a replaced one. findOnboardingFragment walks the manager
 * tree for an onboarding screen.
 */
package app.lorroren;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import ui.fragment.ChildHostFragment;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentTransactions {
    public static final void addFeature(FragmentManager fragmentManager, int i, ChildHostFragment childHostFragment, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Slides and the back-stack entry are applied only when back-stack entries are allowed,
        // and otherwise an empty transaction is committed. The "present" log is written either
        // way.
        if (transaction.isAddToBackStackAllowed()) {
            // Enter and return slides use the same edge value. Entering decelerates and leaving on
            // back accelerates, while a fade-out plays when another fragment covers this one.
            Slide enterSlide = new Slide(80);
            enterSlide.setInterpolator(new DecelerateInterpolator());
            Slide exitSlide = new Slide(80);
            exitSlide.setInterpolator(new AccelerateInterpolator());
            childHostFragment.setEnterTransition(enterSlide);
            childHostFragment.setReturnTransition(exitSlide);
            Transition transition = new Fade(Fade.OUT);
            transition.setInterpolator(new DecelerateInterpolator());
            childHostFragment.setExitTransition(transition);
            transaction.replace(i, childHostFragment, tag);
            // The back-stack name is the fragment's description, the same string the log line
            // prints.
            transaction.addToBackStack(ui.BaseFragmentKt.describeFragment(childHostFragment));
        }
        // commitAllowingStateLoss lets the commit run after state has been saved, at the cost of
        // losing this change if that saved state is later restored.
        transaction.commitAllowingStateLoss();
        Logger.debug(AppComponent.current().getLogger(), "Feature present: " + ui.BaseFragmentKt.describeFragment(childHostFragment));
    }

    public static final void replaceFeature(FragmentManager fragmentManager, int i, Fragment fragment, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A single Fade instance serves as the enter, return and exit transition.
        Transition transition = new Fade();
        fragment.setEnterTransition(transition);
        fragment.setReturnTransition(transition);
        fragment.setExitTransition(transition);
        // No back-stack entry is added, so the fragment previously in container i is not brought
        // back by back.
        transaction.replace(i, fragment, tag);
        transaction.commitAllowingStateLoss();
        Logger.debug(AppComponent.current().getLogger(), "Feature replace: " + ui.BaseFragmentKt.describeFragment(fragment));
    }

    /**
     * Depth-first search for the onboarding fragment. The tag lookup runs first at each level,
     * then every child manager is searched recursively, and the result is null when none is found.
     * An onboarding laid out as the session's root (untagged, in the root's host) counts too.
     */
    public static final Fragment findOnboardingFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag("appOnboardingFragment");
        if (fragment != null) {
            return fragment;
        }
        List fragments = fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        for (Fragment child : (List<Fragment>) fragments) {
            // The type check comes before the descent, so a match is returned without searching
            // its children. Otherwise its child manager is searched before the next sibling.
            if (child instanceof onboarding.OnboardingFragment) {
                return child;
            }
            FragmentManager childFragmentManager = child.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            Fragment onboardingFragment = findOnboardingFragment(childFragmentManager);
            if (onboardingFragment != null) {
                return onboardingFragment;
            }
        }
        // Also reached at once for a manager that holds no fragments.
        return null;
    }
}
