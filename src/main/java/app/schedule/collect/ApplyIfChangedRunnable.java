/*
 * A Runnable calls the given action only if the flag captured at construction was true. The flag
 * never changes, so repeated runs behave the same way.
 */
package app.schedule.collect;

import app.onboarding.ThunkSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyIfChangedRunnable implements Runnable {

    public final Function0 action;

    public final boolean changed;

    public ApplyIfChangedRunnable(final boolean changed, final ThunkSupplier action) {
        this.changed = changed;
        this.action = action;
    }

    @Override
    public final void run() {
        final Function0 action = this.action;
        // The null check comes before the flag test, so a null action throws even when changed is
        // false.
        Intrinsics.checkNotNullParameter(action, "$applyIfContentChanged");
        if (this.changed) {
            action.invoke();
        }
    }
}
