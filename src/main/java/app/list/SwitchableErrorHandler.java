package app.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.list.viewmodel.ListRow;
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class SwitchableErrorHandler implements Function1 {

    public final int kind;

    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: Intrinsics.checkNotNullParameter((ListRow.ListItem) o, "it");
                return Unit.INSTANCE;
            // A null throwable means normal completion and is ignored.
            case 1: Throwable throwable = (Throwable) o;
                // cancellations are swallowed, any other failure is rethrown
                if (throwable != null && !(throwable instanceof CancellationException)) {
                    throw rethrow(throwable);
                }
                return Unit.INSTANCE;
            default: Intrinsics.checkNotNullParameter((TimelineAdapter.TimelineEvent) o, "it");
                return Unit.INSTANCE;
        }
    }

    /**
     * Generic throw trick: rethrows a checked Throwable without wrapping or declaring it. The
     * return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public SwitchableErrorHandler(int kind) {
        this.kind = kind;
    }

}
