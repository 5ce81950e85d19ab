/*
 * Recomposition callback that captures the arguments of a renderSection call and replays them: the
 * state, the click and confirm handlers, the onboarding page and the flags. invoke null-checks the
 * captured values and calls renderSection again with adjusted flags. It ignores the changed
 * argument.
 */
package app.interests2;

import app.collections.Intrinsics;
import app.dispatch.ActionDispatcher;
import app.functions.BindingFactory;
import app.functions.Loader;
import app.interests3.InterestsState;
import app.runtime.Composer;
import kotlin.Unit;
import onboarding.OnboardingPage;

public final class InterestsScreenWrapper implements BindingFactory {

    /**
     * Passed to renderSection as its page argument; it is the only captured value that is not
     * null-checked, so it may be null.
     */
    public final OnboardingPage modifier;

    public final BindingFactory onInterestClick;

    public final Loader onConfirmClick;
    public final int flags;

    public final InterestsState state;


    public InterestsScreenWrapper(InterestsState state, BindingFactory onInterestClick, Loader onConfirmClick, OnboardingPage modifier, int flags) {

        this.state = state;

        this.onInterestClick = onInterestClick;

        this.onConfirmClick = onConfirmClick;

        this.modifier = modifier;

        this.flags = flags;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;

        ((Integer) changedArg).intValue();

        InterestsState state = this.state;

        Intrinsics.checkNotNullParameter(state, "$state");

        BindingFactory onInterestClick = this.onInterestClick;

        Intrinsics.checkNotNullParameter(onInterestClick, "$onInterestClick");

        Loader onConfirmClick = this.onConfirmClick;

        Intrinsics.checkNotNullParameter(onConfirmClick, "$onConfirmClick");

        // Bit 0 is set before updateChangedFlags, so flags 8 becomes 9.
        int updateChangedFlags = ActionDispatcher.updateChangedFlags(this.flags | 1);

        TagSection.renderSection(state, onInterestClick, onConfirmClick, this.modifier, composer, updateChangedFlags);

        return Unit.INSTANCE;

    }
}
