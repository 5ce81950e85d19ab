/*
 * Turns a Kotlin no-argument function into a dialog button listener that runs the function,
 * whatever the dialog or button.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public CancelClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With a null callback, the click does nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
