package ui;

import android.view.MotionEvent;
import android.view.View;

// Used to make Views consuming touch event, by never returning "false" on touch (the touch is thus never "passed-through").
public final class ConsumeTouchListener implements View.OnTouchListener {
    /**
     * Always returns true, so the view keeps every touch event.
     */
    @Override
    public final boolean onTouch(View view, final MotionEvent event) {
        return true;
    }
}
