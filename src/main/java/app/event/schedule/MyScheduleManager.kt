package app.event.schedule

import com.allevan.event.automation.AutomationLookup
import com.allevan.event.automation.resolveAutomation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyScheduleManager(
    private val repository: EventRepository,
    private val scheduleStore: RemoteStateDispatcher,
    private val storeProvider: Provider<LocalStorage>,
    private val automation: AutomationLookup,
    private val eventConfig: EventConfigHolder,
    private val scope: CoroutineScope
) : MutableFavoriteIds<Long> {
    override fun isFavorite(itemId: Long): Boolean {
        return itemId in unwrap(store.project).myScheduleSet().getter.get()
    }

    override fun addToFavorites(item: FavoriteItem<Long>) {
        // Adding an existing id returns early, so the automation runs and the state is dispatched
        // only on a real change.
        if (item.itemId in unwrap(store.project).myScheduleSet().getter.get()) {
            return
        }
        unwrap(store.project).myScheduleSet().apply {
            update(getter.get() + item.itemId)
        }
        // The automation runs in the background; the remote state below is dispatched without
        // waiting for it.
        scope.launch {
            automation.resolveAutomation(eventConfig.configFlow.value?.featureInfo, AddedToMyScheduleAutomation.key)
        }
        scheduleStore.dispatch(ScheduleItemsRemoteState(ids()))
    }

    override fun itemFiltering(): ItemFiltering<*> {
        return repository
    }

    override fun removeFromFavorites(item: FavoriteItem<Long>) {
        // Removing an absent id is a no-op with no automation or dispatch.
        if (item.itemId !in unwrap(store.project).myScheduleSet().getter.get()) {
            return
        }
        unwrap(store.project).myScheduleSet().apply {
            update(getter.get() - item.itemId)
        }
        // Unlike adding, the dispatch waits for the removal automation; if none resolves, it
        // dispatches immediately.
        scope.launch {
            val api = automation.resolveAutomation(eventConfig.configFlow.value?.featureInfo, RemovedFromMyScheduleAutomation.key)
            api?.join()
            // Published only once the automation job has finished
            scheduleStore.dispatch(ScheduleItemsRemoteState(ids()))
        }
    }

    override fun ids(): Set<Long> {
        return unwrap(store.project).myScheduleSet().getter.get()
    }

    override fun idsFlow(): FlowWrapper<Set<Long>> {
        return unwrap(store.project).myScheduleSet().flow
    }

    /**
     * Resolved on every access, so each call reads the provider's current storage.
     */
    private val store: LocalStorage get() = storeProvider.get()

    companion object
}
