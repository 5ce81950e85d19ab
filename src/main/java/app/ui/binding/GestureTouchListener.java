/*
 * Sends each touch first to a caller handler and, only when that returns false, to a
 * GestureDetector whose callbacks forward single taps, double taps and long presses to function
 * fields. Single taps are throttled, so one arriving within tapDebounceMs (1000 ms) of the last
 * accepted tap is dropped. The double-tap callback is ClickOrTimeFunction(0), which only checks
 * its argument and returns Unit. lastTapTime is the only mutable state.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    public final Function2<View, MotionEvent, Boolean> onTouchHandler;
    public final Function1<MotionEvent, Unit> onSingleTap;
    public final Function1<MotionEvent, Unit> onDoubleTap;
    public final Function1<MotionEvent, Unit> onLongPress;
    public final GestureDetector gestureDetector;
    public final int tapDebounceMs;
    public long lastTapTime;

    public GestureTouchListener(Context context, Function2 onTouchHandler, Function1 onSingleTap) {
        ClickOrTimeFunction doubleTapCallback = new ClickOrTimeFunction(0);
        FragmentDelegate longPressCallback = new FragmentDelegate(0);
        this.onTouchHandler = onTouchHandler;
        this.onSingleTap = onSingleTap;
        this.onDoubleTap = doubleTapCallback;
        this.onLongPress = longPressCallback;
        this.tapDebounceMs = 1000;
        this.gestureDetector = new GestureDetector(context, new GestureCallbacks());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // The or short-circuits: when the handler returns true the detector never receives that
        // event.
        return ((Boolean) onTouchHandler.invoke(view, motionEvent)).booleanValue() || gestureDetector.onTouchEvent(motionEvent);
    }

    public final class GestureCallbacks extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            // Returning true from onDown makes the detector keep tracking the gesture so later tap
            // and press callbacks can fire.
            return true;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // lastTapTime starts at 0 and elapsedRealtime counts from boot, so the first tap
            // passes; a tap 400 ms after an accepted one is ignored, one 1,200 ms after fires. The
            // clock is read again after the callback, so time spent inside it extends the window.
            if (elapsedRealtime - lastTapTime > tapDebounceMs) {
                onSingleTap.invoke(motionEvent);
                lastTapTime = SystemClock.elapsedRealtime();
            }
            return super.onSingleTapUp(motionEvent);
        }

        @Override
        public final boolean onDoubleTap(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            onDoubleTap.invoke(motionEvent);
            return super.onDoubleTap(motionEvent);
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            onLongPress.invoke(motionEvent);
            super.onLongPress(motionEvent);
        }
    }
}
