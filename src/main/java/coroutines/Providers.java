/*
 * Builds a scope from a dispatcher through the kotlinx factory.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The scope a command is given for the work it launches, over the dispatcher it runs on.
 */
public final class Providers {
    public static CoroutineScope wrap(CoroutineContext dispatcher) {
        // The factory adds a Job when the context has none, so cancelling the scope cancels the
        // work launched in it.
        return CoroutineScopeKt.CoroutineScope(dispatcher);
    }
}
