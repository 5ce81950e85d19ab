package dialogs;

import android.content.DialogInterface;

import functions.Loader;

/**
 * Runs the optional callback when a dialog button is pressed.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Loader callback;

    public ActionClickListener(Loader callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null callback makes the click a no-op.
        if (callback != null) {
            callback.load();
        }
    }
}
