/*
 * Dialog button handler that dismisses the dialog whichever button was pressed.
 */
package app.badges3;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
