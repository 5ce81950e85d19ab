/*
 * A Function1 that checks its MotionEvent argument and returns Unit.INSTANCE, the same for
 * whatever kind it was built with.
 */
package app.ui.binding;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The gesture listener's default long-press callback (kind 0): it accepts the event and does
 * nothing.
 */
public final class FragmentDelegate implements Function1 {
    public final int kind;

    public FragmentDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        // An argument of another type fails at the cast; a null one fails the check.
        Intrinsics.checkNotNullParameter((MotionEvent) argument, "it");
        return Unit.INSTANCE;
    }
}
