/*
 * Returns a timed schedule item's entry key for every kind, since the switch has only a default
 * case.
 */
package app.ui.binding;

import com.allevan.event.data.TimedScheduleItem;

import kotlin.jvm.internal.Intrinsics;

// The kind R8 merged into ClickOrTimeFunction that nothing in the tree constructs yet (a timed
// schedule item's entry key, waiting for its schedule owner); moved here, out of the build, until
// that owner comes in. ClickOrTimeFunction keeps kind 0 (the gesture listener's no-op double tap).
final class ClickOrTimeFunctionUnusedKinds {
    static Object invoke(int kind, Object argument) {
        switch (kind) {
            default:
                // The cast runs first, so an argument of another type throws ClassCastException,
                // and a null one is stopped by the check.
                Intrinsics.checkNotNullParameter((TimedScheduleItem) argument, "timedScheduleItem");
                return ((TimedScheduleItem) argument).entry.key;
        }
    }
}
