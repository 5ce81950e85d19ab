/*
 * Implements the favourite-ids contract over a set of id strings in project storage. Reads turn
 * each stored string into a Long inside an insertion-ordered set. Add and remove write the whole
 * changed set back, then dispatch the full set as remote state. Storage is looked up again on each
 * access, so a change of project is followed without rebuilding this module.
 */
package activities

import activity.ContentSource
import app.content3.ProjectTagProvider
import app.events.EventConfigHolder
import app.installation.LocalStorageResolver
import app.list2.ItemFiltering
import app.remotestate.RemoteStateDispatcher
import com.allevan.event.automation.AutomationLookup
import di.ComponentProvider
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import storage.ActivitiesStorage

/**
 * "MyActivities": the ids of the activities the user added, kept in the project's local storage
 * ("<project>.activities.myActivities") and sent whole to the remote state ("my_activities") on
 * each change. The activities themselves are the content source's.
 */
class ActivitiesModule(
    private val storageProvider: ComponentProvider<LocalStorageResolver>,
    private val remoteState: RemoteStateDispatcher,
    // The automations run on adding and removing an activity, with the event configuration, the
    // projects and a scope, wait for the activities' automations (not in the build).
    automations: AutomationLookup?,
    eventConfig: EventConfigHolder,
    projects: ProjectTagProvider,
    scope: CoroutineScope,
    private val contentSource: ContentSource,
) : MutableFavoriteIds<Long> {

    // The storage is resolved on every access, so each call reads the current project's node.
    private val stored get() = ActivitiesStorage(ComponentProvider.provide(storageProvider).project).myActivities

    /**
     * Filtering of these ids is delegated to the content source.
     */
    override val itemFiltering: ItemFiltering<*> get() = contentSource

    /**
     * Maps each stored update to a Long set; for example, "12" becomes 12L, and a string that is
     * not a number makes toLong throw NumberFormatException.
     */
    override val favoriteIdsFlow: Flow<Set<Long>> get() = stored.updates.map { ids -> ids.mapTo(LinkedHashSet()) { it.toLong() } }

    /**
     * Read fresh on each access. LinkedHashSet keeps the stored order and merges strings that
     * parse to the same Long, such as "7" and "07".
     */
    override val favoriteIds: Set<Long> get() = stored.getter.invoke().mapTo(LinkedHashSet()) { it.toLong() }

    /**
     * Compares by toString, so an Int 7, a Long 7 and the string "7" all match a stored "7".
     */
    override fun isFavorite(itemId: Any): Boolean = itemId.toString() in stored.getter.invoke()

    override fun addFavorite(item: FavoriteItem) {
        // An activity already in the set changes nothing and sends nothing.
        if (isFavorite(item.itemId)) return
        // Writes a new set with the id's string added. The dispatch below reads favoriteIds after
        // this write, so it sends the set that includes the new id.
        stored.apply { set(getter.invoke() + item.itemId.toString()) }
        remoteState.dispatch(MyActivitiesRemoteState(favoriteIds))
    }

    override fun removeFavorite(item: FavoriteItem) {
        // Removing an id that is not stored returns at once, with nothing written and nothing
        // sent.
        if (!isFavorite(item.itemId)) return
        stored.apply { set(getter.invoke() - item.itemId.toString()) }
        // Sends the whole remaining set, which is empty after the last activity is removed.
        remoteState.dispatch(MyActivitiesRemoteState(favoriteIds))
    }
}
