/*
 * Defines a list's favourite ids as a current set plus a flow of its changes, with add and remove
 * taking any FavoriteItem. Implementers supply the set, the flow, isFavorite and the add and
 * remove. Every other member is a default that forwards to these, so all flow-returning names emit
 * the same favoriteIdsFlow and all set-returning names read the same favoriteIds.
 */
package favorites

import app.list2.ItemFiltering
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The ids the user marked as favourites in one list (bound under qualifiers such as "MySchedule"),
 * kept in local storage and sent to the remote state on each change.
 */
interface MutableFavoriteIds<T> {
    /** The source of the items these ids belong to. */
    val itemFiltering: ItemFiltering<*>

    /** Emits the stored set each time it changes. */
    val favoriteIdsFlow: Flow<Set<T>>

    val favoriteIds: Set<T>

    fun isFavorite(itemId: Any): Boolean

    fun addFavorite(item: FavoriteItem)

    fun removeFavorite(item: FavoriteItem)

    /**
     * The items of [itemFiltering] that match [predicate] (null: all of them) and are favourites,
     * updated whenever either the items or the favourite ids change.
     */
    suspend fun filter(predicate: FilteringPredicate?): Flow<List<ItemFiltering.ItemIdProvider<*>>> {
        @Suppress("UNCHECKED_CAST")
        val items = itemFiltering.filterItems(predicate) as Flow<List<ItemFiltering.ItemIdProvider<*>>>
        // combine waits until both flows have emitted, then filters the latest item list against
        // the latest id set whenever either changes, keeping the items' order; items [1, 2, 3]
        // with ids {3, 1} emit [1, 3].
        return combine(items, favoriteIdsFlow) { list, ids -> list.filter { it.itemId in ids } }
    }

    // the names the conditions use: whether an id is a favourite, the ids as they change, and the
    // current ids as a list
    fun contains(itemId: T): Boolean = itemId != null && isFavorite(itemId)

    fun observe(): Flow<Set<T>> = favoriteIdsFlow

    fun flowFavoriteStateChange(): Flow<Set<T>> = favoriteIdsFlow

    fun observeFlow(): Flow<Set<T>> = favoriteIdsFlow

    fun observeIds(): Flow<Set<T>> = favoriteIdsFlow

    val updates: Flow<Set<T>> get() = favoriteIdsFlow

    // the name the reminders service watches the ids by
    fun changes(): Flow<Set<T>> = favoriteIdsFlow

    /**
     * Copies the current set into a new list in the set's iteration order.
     */
    fun list(): List<T> = favoriteIds.toList()
    // the name the generic list reads the current ids under
    val ids: Set<T> get() = favoriteIds

    // the names the schedule's reducer and its loading read the ids by
    fun ids(): Set<T> = favoriteIds

    fun favoriteIds(): Set<T> = favoriteIds

    fun idsFlow(): Flow<Set<T>> = favoriteIdsFlow

    // the name the schedule list's view model watches the ids by
    suspend fun collect(collector: FlowCollector<Set<T>>) = favoriteIdsFlow.collect(collector)

    // the names the lists' favourite toggles add and remove under
    fun add(item: FavoriteItem) = addFavorite(item)

    fun remove(item: FavoriteItem) = removeFavorite(item)
}
