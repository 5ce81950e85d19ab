/*
 * Editor action listener that submits the email in its login fragment when the keyboard's Done
 * action fires, and ignores every other action.
 */
package app.onboarding;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    public final CalrerelLoginFragment owner;

    public SubmitEditorActionListener(CalrerelLoginFragment fragment) {
        this.owner = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        CalrerelLoginFragment.Companion companion = CalrerelLoginFragment.Companion;
        CalrerelLoginFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            return false;
        }
        fragment.submitEmail();
        // Returns false in both branches, so the action is reported as not consumed and the
        // editor's default handling still runs after the submit.
        return false;
    }
}
