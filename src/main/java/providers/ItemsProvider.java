/*
 * Implementations supply only a CoroutineContext, and nothing else about the items is declared
 * here.
 */
package providers;

import kotlin.coroutines.CoroutineContext;

/** Where a list's items are loaded: the context the list's reducer loads them in. */
public interface ItemsProvider {
    CoroutineContext getCoroutineContext();
}
