/*
 * Marks only back-key down events (KeyEvent action 0, key code 4) as handled; everything else
 * falls through.
 */
package app.norritia;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener
{
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event)
    {
        // Consumes the back key press
        return event.getAction() == 0 && keyCode == 4;
    }
}
