package app.filtering3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.filtering2.FilteringBarData;
import kotlin.jvm.functions.Function0;

// Runs one of several deferred actions, selected by kind, on the captured target.
// Kind 0 taps a filtering bar chip; the others wait in DeferredActionRunnableUnusedKinds.
public final class DeferredActionRunnable implements Function0 {
    /**
     * Selects the action: 0 taps a filter, 1 reads the app version name, 2 looks up AppService,
     * anything else gets the map view binder.
     */
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                default:
                case 0:
                    // The target's type must match the kind; a mismatch throws ClassCastException.
                    FilteringBarData.Filter filter = (FilteringBarData.Filter) this.target;
                    Intrinsics.checkNotNullParameter(filter, "$filter");
                    filter.onTap.invoke();
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as NameNotFoundException from the package lookup pass
            // through unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable is thrown as is; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
