/*
 * Picks one of three behaviours by kind. Kind 0 checks a ListRow.ListItem, kind 1 handles a
 * completion throwable, and any other kind checks a TimelineAdapter.TimelineEvent.
 */
package app.list;

import Bc.l_2;
import Cc.n_2;
import app.list.viewmodel.ListRow;
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import java.util.concurrent.CancellationException;
import oc.E_2;

public final class SwitchableErrorHandler implements l_2 {

    public final int kind;

    public final Object f(Object o) {
        switch (this.kind) {
            case 0: n_2.e((ListRow.ListItem) o, "it");
                return E_2.a;
            // A null throwable returns normally.
            case 1: Throwable throwable = (Throwable) o;
                // cancellations are swallowed, any other failure is rethrown
                if (throwable != null && !(throwable instanceof CancellationException)) {
                    // rethrow always throws, so this throw is never reached; it only gives the
                    // statement a type.
                    throw rethrow(throwable);
                }
                return E_2.a;
            default: n_2.e((TimelineAdapter.TimelineEvent) o, "it");
                return E_2.a;
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave f without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public SwitchableErrorHandler(int kind) {
        this.kind = kind;
    }

}
