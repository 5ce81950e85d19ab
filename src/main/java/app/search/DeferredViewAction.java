/*
 * Runnable that performs a deferred view action chosen by an integer kind. Only kind 0 has a case:
 * it focuses a text field and asks the input method service to show the keyboard for that field.
 * Every other kind falls out of the switch and does nothing.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;


import com.google.android.material.textfield.TextInputEditText;

// Runs one of several deferred actions, selected by kind, on the captured target.
public final class DeferredViewAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredViewAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj;
        InputMethodManager inputMethodManager = null;
        switch (this.kind) {
            case 0:
                // Focus the field and show the soft keyboard for it.
                TextInputEditText textInputEditText = (TextInputEditText) this.target;
                Intrinsics.checkNotNullParameter(textInputEditText, "$this_with");
                textInputEditText.requestFocus();
                Context context = textInputEditText.getContext();
                if (context != null) {
                    // The service is looked up by its string name and type-checked below, so a
                    // null context or a result of another type just skips showing the keyboard.
                    obj = context.getSystemService("input_method");
                } else {
                    obj = null;
                }
                if (obj instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) obj;
                }
                if (inputMethodManager != null) {
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is requested,
                    // not forced.
                    inputMethodManager.showSoftInput(textInputEditText, 1);
                    return;
                }
                return;
        }
    }
}
