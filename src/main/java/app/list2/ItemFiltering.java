/*
 * Contract for filtering id-bearing items with a predicate. `filterItems` is suspend-style and
 * takes a coroutine continuation.
 */
package app.list2;

import kotlin.coroutines.Continuation;

import com.allevan.lorroren.filtering.FilteringPredicate;

public interface ItemFiltering<T extends ItemFiltering.ItemIdProvider> {

    interface ItemIdProvider<V> {
        V getItemId();
    }

    Object filterItems(FilteringPredicate predicate, Continuation continuation);
}
