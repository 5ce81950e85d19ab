package app.ui.binding;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A function shared by two callbacks: kind 0 accepts a {@link MotionEvent} and does nothing,
 * any other kind maps a {@link TimedScheduleItem} to the key of its entry.
 */
public final class ClickOrTimeFunction implements Function1 {
    public final int kind;

    public ClickOrTimeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        // Kind 0 is a no-op gesture callback.
        switch (kind) {
            default:
                Intrinsics.checkNotNullParameter((MotionEvent) argument, "it");
                return Unit.INSTANCE;
        }
    }
}
