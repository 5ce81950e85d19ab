/*
 * Checks the schedule, activities and performers favourite conditions against an in-memory list of
 * ids. A one-shot evaluate reads the id field its condition expects from the JSON params and looks
 * it up in the list. observe emits a new answer whenever the list changes. Before every test,
 * setUp binds Json in a fresh container and installs that container as AppComponent.graph.
 */
package com.allevan.event

import android.app.Application
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.list2.ItemFiltering
import app.logging.LogDispatcher
import com.allevan.event.activity.conditions.IsInMyActivitiesCondition
import com.allevan.event.performers.conditions.IsInMyPerformersCondition
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition
import conditions.MessageException
import di.AppComponent
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteConditionsTest {
    /** The ids of one favourites list, held in memory. */
    private class Ids<T : Any>(vararg ids: T) : MutableFavoriteIds<T> {
        /**
         * Throws on any access; nothing in these tests reads it.
         */
        override val itemFiltering: ItemFiltering<*> get() = throw UnsupportedOperationException()
        /**
         * The flow holds the whole set, so every add or remove replaces its value; a
         * MutableStateFlow skips a value equal to the current one, so adding an id already present
         * emits nothing.
         */
        override val favoriteIdsFlow = MutableStateFlow(ids.toSet())
        override val favoriteIds: Set<T> get() = favoriteIdsFlow.value
        /**
         * Membership takes Any, so a boxed Long 42L and an Int 42 count as different ids.
         */
        override fun isFavorite(itemId: Any) = itemId in favoriteIds
        @Suppress("UNCHECKED_CAST")
        override fun addFavorite(item: FavoriteItem) { favoriteIdsFlow.value = favoriteIds + item.itemId as T }
        @Suppress("UNCHECKED_CAST")
        override fun removeFavorite(item: FavoriteItem) { favoriteIdsFlow.value = favoriteIds - item.itemId as T }
    }

    @Before
    fun setUp() {
        val container = ServiceContainer()
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
    }

    /**
     * Parses the params text into the JsonElement form that evaluate and observe take.
     */
    private fun params(json: String) = Json.parseToJsonElement(json)

    @Test
    fun theConditionsCheckTheIdOfTheirParamsAgainstTheFavourites() {
        // 42 is in {7, 42}, so the result is true; 42 is not in {7}, so false; performers use
        // string ids, so "p1" matches "p1".
        assertTrue(IsInMyScheduleCondition(Ids(7L, 42L)).evaluate(params("""{"scheduleItemId":42}""")))
        assertFalse(IsInMyActivitiesCondition(Ids(7L)).evaluate(params("""{"activityId":42}""")))
        assertTrue(IsInMyPerformersCondition(Ids("p1")).evaluate(params("""{"performerId":"p1"}""")))
        // params without the id the condition reads cannot be checked
        val malformed = runCatching { IsInMyScheduleCondition(Ids(42L)).evaluate(params("""{"activityId":42}""")) }
        assertTrue(malformed.exceptionOrNull() is MessageException)
    }

    @Test
    fun anObservedConditionFollowsTheFavouritesAsTheyChange() = runBlocking {
        // The list starts empty, so the first answer observed is false.
        val ids = Ids<Long>()
        val seen = mutableListOf<Boolean>()
        val job = launch {
            // take(2) ends the collection after the first answer and the one following the change,
            // so the job completes and join below returns.
            IsInMyActivitiesCondition(ids).observe(params("""{"activityId":42}""")).take(2).toList(seen)
        }
        // runBlocking is single-threaded, so yielding lets the launched observer run until its
        // first answer arrives; this makes the add below happen after it subscribed.
        while (seen.isEmpty()) yield()
        // Adding 42 replaces the flow's value, which makes the observed condition emit true.
        ids.addFavorite(object : FavoriteItem { override val itemId: Any = 42L })
        job.join()

        assertEquals(listOf(false, true), seen)
    }
}
