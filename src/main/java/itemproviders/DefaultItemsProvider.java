/*
 * Stores the coroutine context given at construction and returns that same instance from
 * getCoroutineContext; it has no other state or behaviour.
 */
package itemproviders;

import kotlin.coroutines.CoroutineContext;
import providers.ItemsProvider;

/** Loads a list's items in the given context (the list's IO dispatcher). */
public final class DefaultItemsProvider implements ItemsProvider {
    private final CoroutineContext coroutineContext;

    public DefaultItemsProvider(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
