package dialogs;

import android.content.DialogInterface;

import functions.Loader;

/**
 * Runs the optional callback when the dialog is dismissed.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Loader callback;

    public DismissListener(Loader callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A null callback makes dismissal a no-op.
        if (callback != null) {
            callback.load();
        }
    }
}
