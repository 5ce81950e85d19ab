/*
 * Touch callback that plays the touch feedback animation on the view given at construction for
 * every event it receives. It ignores the view passed in and always returns false.
 */
package widget.image;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ViewUtils;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ViewTouchHandler implements Function2 {
    public final View view;

    public ViewTouchHandler(View view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        View touchedView = (View) first;
        MotionEvent motionEvent = (MotionEvent) second;
        View target = this.view;
        Intrinsics.checkNotNullParameter(target, "$this_with");
        Intrinsics.checkNotNullParameter(touchedView, "<unused var>");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Feedback always targets the captured view, even when another view is reported as
        // touched.
        ViewUtils.animateTouchFeedback(target, motionEvent);
        return false;
    }
}
