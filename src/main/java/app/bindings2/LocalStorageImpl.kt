/*
 * Keeps the user's performer ids as a string set in per-project storage and mirrors each change to
 * the remote state. Every member goes through stored, so reads, the update flow and writes all
 * reach the project node that is current at that moment. Add and remove write the new set first,
 * then dispatch the whole set read back from storage.
 */
package app.bindings2

import app.installation.LocalStorageResolver
import app.list2.ItemFiltering
import app.performers.PerformerService
import app.remotestate.RemoteStateDispatcher
import di.ComponentProvider
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.Flow
import storage.PerformersStorage

/**
 * "MyPerformers": the ids of the performers the user added, kept in the project's local storage
 * ("<project>.performers.myPerformers") and sent whole to the remote state ("my_performers") on
 * each change. The performers themselves are the performer service's.
 */
class LocalStorageImpl(
    private val remoteState: RemoteStateDispatcher,
    private val storageProvider: ComponentProvider<LocalStorageResolver>,
    private val performers: PerformerService,
) : MutableFavoriteIds<String> {

    // The storage is resolved on every access, so each call reads the current project's node.
    private val stored get() = PerformersStorage(ComponentProvider.provide(storageProvider).project).myPerformers

    override val itemFiltering: ItemFiltering<*> get() = performers

    override val favoriteIdsFlow: Flow<Set<String>> get() = stored.updates

    override val favoriteIds: Set<String> get() = stored.getter.invoke()

    /**
     * Ids are compared by their string form, so an Int 5 and the string "5" count as the same
     * performer.
     */
    override fun isFavorite(itemId: Any): Boolean = itemId.toString() in stored.getter.invoke()

    override fun addFavorite(item: FavoriteItem) {
        // A performer already in the set changes nothing and sends nothing.
        if (isFavorite(item.itemId)) return
        stored.apply { set(getter.invoke() + item.itemId.toString()) }
        // favoriteIds reads storage again after the write, so the dispatched set is the one just
        // stored.
        remoteState.dispatch(MyPerformersEntry(favoriteIds))
    }

    override fun removeFavorite(item: FavoriteItem) {
        if (!isFavorite(item.itemId)) return
        stored.apply { set(getter.invoke() - item.itemId.toString()) }
        remoteState.dispatch(MyPerformersEntry(favoriteIds))
    }
}
