/*
 * Adapts a scroll-to-top Runnable into a Kotlin function with no arguments.
 */
package scrolling;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Brings a list back to its first row, as its screen does when the list's filter changes. */
public final class ResetScrollAction implements Function0<Unit> {
    private final Runnable scrollToTop;

    public ResetScrollAction(Runnable scrollToTop) {
        this.scrollToTop = scrollToTop;
    }

    @Override
    public Unit invoke() {
        // Runs the action synchronously, on the caller's thread.
        this.scrollToTop.run();
        return Unit.INSTANCE;
    }
}
