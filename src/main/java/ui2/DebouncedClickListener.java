/*
 * onClick runs clickAction only when at least interval milliseconds of elapsed realtime have
 * passed since the last accepted click.
 */
package ui2;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Ignores clicks that arrive within the interval (in milliseconds) after the last accepted one
public final class DebouncedClickListener implements View.OnClickListener {

    public final int interval;

    public final Function1<View, Unit> clickAction;

    /**
     * This starts at 0, so the first click passes as soon as uptime exceeds the interval.
     */
    public long lastClickTime;

    public DebouncedClickListener(int interval, Function1<? super View, Unit> function) {
        this.interval = interval;
        this.clickAction = (Function1<View, Unit>) function;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // With an interval of 1000 and the last click at 5000, a click at 5600 gives a gap of 600
        // and is dropped. A click at 6000 gives a gap of 1000 and runs.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= ((long) this.interval)) {
            // The time is recorded before the action runs, so a click fired from inside the action
            // is dropped.
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.clickAction.invoke(view);
        }
    }

    /**
     * With this constructor the default interval is 1000 ms.
     */
    public DebouncedClickListener(Function1<? super View, Unit> function) {
        this.interval = 1000;
        this.clickAction = (Function1<View, Unit>) function;
    }
}
