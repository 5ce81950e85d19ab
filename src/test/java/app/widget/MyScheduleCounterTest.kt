/*
 * Checks the counter bound under MyScheduleCounter.KEY over the favorites stored in the
 * "MySchedule" id set. count filters with the predicate it is given, and with a null argument it
 * falls back to the predicate in its resolve parameters.
 */
package app.widget

import android.app.Application
import app.di.get
import app.event.schedule.MyScheduleCounter
import app.logging.LogDispatcher
import com.allevan.lorroren.counter.CounterResolver
import com.allevan.lorroren.filtering.FilteringPredicate
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The My Schedule counter EventModule binds, over the example content's schedule items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyScheduleCounterTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    private val container = testing.loadExampleContent()

    @Test
    fun itCountsByTheGivenFilterElseByItsParamsFilter() = runBlocking {
        // item 10 is the "music" one
        container.get<MutableFavoriteIds<Long>>("MySchedule").addFavorite(object : FavoriteItem { override val itemId: Any = 10L })
        val params = Json.parseToJsonElement("""{"predicate":{"type":"tag","tag":"workshop"}}""")
        // The !! fails the test at once if no counter is bound under the key.
        val counter = CounterResolver(container, LogDispatcher()).resolve(MyScheduleCounter.KEY, params)!!
        // A null argument falls back to the params' workshop tag, which the single favorite
        // doesn't carry, so the count is 0.
        assertEquals(0, counter.count(null))
        // A predicate passed to count replaces the params' one: the music tag matches the
        // favorite, giving 1.
        assertEquals(1, counter.count(FilteringPredicate.Tag("music")))
    }
}
