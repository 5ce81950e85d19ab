/*
 * Checks, over the example content's container, that the my-activities condition and counter read
 * the live favourite set held under the "MyActivities" key. The condition is looked up by its key
 * as a JSON condition parser and evaluated on the same params before and after activity 1 is
 * added. The counter is resolved from its key with empty params and counts favourites under two
 * tag predicates.
 */
package activities

import android.app.Application
import app.conditions.JsonConditionParser
import app.di.get
import app.logging.LogDispatcher
import com.allevan.event.activity.conditions.IsInMyActivitiesCondition
import com.allevan.lorroren.counter.CounterResolver
import com.allevan.lorroren.filtering.FilteringPredicate
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What EventModule binds over the "MyActivities" favourites: their condition and their counter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyActivitiesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    /**
     * JUnit builds a new test instance for each test method, so each test starts from its own
     * container.
     */
    private val container = testing.loadExampleContent()
    private val myActivities = container.get<MutableFavoriteIds<Long>>("MyActivities")
    /**
     * A favourite item whose id is the Long 1, matching the Long ids of the favourite set it is
     * added to.
     */
    private val activity1 = object : FavoriteItem { override val itemId: Any = 1L }

    @Test
    fun theIsInMyActivitiesConditionFollowsMyActivities() {
        val condition = container.get<JsonConditionParser>(IsInMyActivitiesCondition.KEY)
        val params = Json.parseToJsonElement("""{"activityId":1}""")
        // False first, because activity 1 is not yet a favourite; the same params turn true only
        // after the add.
        assertFalse(condition.evaluate(params))
        myActivities.addFavorite(activity1)
        assertTrue(condition.evaluate(params))
    }

    @Test
    fun theCounterCountsTheActivitiesInMyActivitiesThatMatchTheFilter() = runBlocking {
        myActivities.addFavorite(activity1)
        // The !! fails the test at once if no counter is resolved for the key.
        val counter = CounterResolver(container, LogDispatcher()).resolve(MyActivitiesCounter.KEY, JsonObject(emptyMap()))!!
        // activity 1 is the "music" one
        assertEquals(1, counter.count(FilteringPredicate.Tag("music")))
        // Expects zero, since activity 1 is the only favourite and carries no workshop tag.
        assertEquals(0, counter.count(FilteringPredicate.Tag("workshop")))
    }
}
