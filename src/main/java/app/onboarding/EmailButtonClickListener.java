/*
 * Click handler that moves its owning login fragment to the email-entry step, whichever view was
 * clicked; the clicked view itself is not used.
 */
package app.onboarding;

import android.view.View;

import app.collections.Intrinsics;

public final class EmailButtonClickListener implements View.OnClickListener {
    public final CalrerelLoginFragment owner;

    public EmailButtonClickListener(CalrerelLoginFragment fragment) {
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalrerelLoginFragment.Companion companion = CalrerelLoginFragment.Companion;
        CalrerelLoginFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showStep(CalrerelLoginFragment.Step.ENTER_EMAIL);
    }
}
