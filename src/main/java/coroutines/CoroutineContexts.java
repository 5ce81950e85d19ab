/*
 * Wraps the kotlinx CoroutineScope factory for callers that need the ContextScope type.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Coroutine scopes over a given context.
 */
public final class CoroutineContexts {

    private CoroutineContexts() { }

    // A scope over the context, with a Job of its own when the context holds none.
    public static ContextScope scopeOf(CoroutineContext context) {
        // The cast holds because the factory builds a ContextScope.
        return (ContextScope) CoroutineScopeKt.CoroutineScope(context);
    }
}
