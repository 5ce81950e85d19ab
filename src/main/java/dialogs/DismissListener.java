/*
 * Turns a Kotlin no-argument function into a dialog dismiss listener that runs the function
 * whenever the dialog closes.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DismissListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // With a null callback, dismissal does nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
