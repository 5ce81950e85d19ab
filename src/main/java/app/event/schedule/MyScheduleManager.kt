/*
 * Keeps the my-schedule id set in the project's local storage and exposes it as mutable favorite
 * ids. Every read and write goes through storeProvider, so each call sees whichever project store
 * the provider returns at that moment. Adding or removing an id updates the stored set, then
 * dispatches the whole current set as ScheduleItemsRemoteState; calls that change nothing return
 * before writing or dispatching.
 */
package app.event.schedule

import app.events.EventConfigHolder
import app.installation.LocalStorageResolver as LocalStorage
import app.list2.ItemFiltering
import app.remotestate.RemoteStateDispatcher
import com.allevan.event.automation.AutomationLookup
import di.ComponentProvider as Provider
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow as FlowWrapper
import schedule.ScheduleRepository as EventRepository
import kotlinx.coroutines.launch

class MyScheduleManager(
    private val repository: EventRepository,
    private val scheduleStore: RemoteStateDispatcher,
    private val storeProvider: Provider<LocalStorage>,
    private val automation: AutomationLookup,
    private val eventConfig: EventConfigHolder,
    private val scope: CoroutineScope
) : MutableFavoriteIds<Long> {
    override fun isFavorite(itemId: Any): Boolean {
        return itemId in unwrap(store.project).myScheduleSet().getter.get()
    }

    override fun addFavorite(item: FavoriteItem) {
        if (item.itemId in unwrap(store.project).myScheduleSet().getter.get()) {
            return
        }
        unwrap(store.project).myScheduleSet().apply {
            // The id must be a Long, or the cast throws before the set is written.
            update(getter.get() + item.itemId as Long)
        }
        // The automations on adding and removing wait in MyScheduleManagerUnusedParts for the event
        // configuration that names them.
        scheduleStore.dispatch(ScheduleItemsRemoteState(ids()))
    }

    override val itemFiltering: ItemFiltering<*> get() {
        return repository
    }

    override fun removeFavorite(item: FavoriteItem) {
        if (item.itemId !in unwrap(store.project).myScheduleSet().getter.get()) {
            return
        }
        unwrap(store.project).myScheduleSet().apply {
            update(getter.get() - item.itemId as Long)
        }
        // The dispatch runs later in scope, so it sends the set as it is when the coroutine runs,
        // unlike addFavorite, which dispatches at once.
        scope.launch {
            scheduleStore.dispatch(ScheduleItemsRemoteState(ids()))
        }
    }

    override val favoriteIds: Set<Long> get() = ids()

    override val favoriteIdsFlow: FlowWrapper<Set<Long>> get() = idsFlow()

    override fun ids(): Set<Long> {
        return unwrap(store.project).myScheduleSet().getter.get()
    }

    override fun idsFlow(): FlowWrapper<Set<Long>> {
        return unwrap(store.project).myScheduleSet().flow
    }

    /**
     * Not cached: resolved again on every access.
     */
    private val store: LocalStorage get() = storeProvider.get()

    companion object
}
