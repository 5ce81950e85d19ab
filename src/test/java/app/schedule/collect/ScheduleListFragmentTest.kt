package app.schedule.collect

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.content.recipe.ContentRecipe
import app.di.container.BindingKey
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import app.logging.LogDispatcher
import catalog.CoreModules
import com.allevan.event.scheduleItem.ScheduleFeature
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import feature.Feature
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registry.FactoryDefinition

/** The content's Schedule tab, opened through the feature ScheduleItemModule binds, and its "MySchedule" button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleListFragmentTest {
    companion object {
        // the encrypted local storage's keystore, which the core modules open
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theScheduleListsTheContentsItemsInTimeOrderUnderTheirDaysWithTheirSlotAndStage() {
        val (_, rows) = showSchedule("""{"analytics":{"screenName":"schedule"}}""")

        assertEquals(
            listOf("Fri 3 Jul", "Opening concert\n20:00–22:00 · Main stage", "Sat 4 Jul", "Pottery workshop\n10:00–12:00 · Barn"),
            texts(rows)
        )
    }

    @Test
    fun myScheduleShowsOnlyTheItemsInMySchedule() {
        val (_, rows) = showSchedule("""{"analytics":{"screenName":"schedule"},"favoriteConfig":{"activeOnLoad":true}}""", expected = 2) {
            @Suppress("UNCHECKED_CAST")
            (it.get<MutableFavoriteIds<*>>("MySchedule") as MutableFavoriteIds<Long>).addFavorite(object : FavoriteItem { override val itemId: Any = 11L })
        }

        assertEquals(listOf("Sat 4 Jul", "Pottery workshop\n10:00–12:00 · Barn"), texts(rows))
    }

    private fun texts(rows: androidx.recyclerview.widget.RecyclerView) =
        (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }

    @Test
    fun anItemAddedFromTheScheduleIsStoredInMySchedule() {
        val (container, rows) = showSchedule(
            """{"analytics":{"screenName":"schedule"},"favoritesEditing":{"add":{"icon":"star","accessibilityLabel":"Add"},"remove":{"icon":"star.fill","accessibilityLabel":"Remove"}}}"""
        )

        ((rows.getChildAt(1) as ViewGroup).getChildAt(1) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        @Suppress("UNCHECKED_CAST")
        val mySchedule = container.get<MutableFavoriteIds<*>>("MySchedule") as MutableFavoriteIds<Long>
        assertEquals(setOf(10L), mySchedule.favoriteIds)
        // kept in the project's local storage, and the row now offers to remove it
        val stored = app.event.schedule.ScheduleStorage(container.get<LocalStorageResolver>().project).mySchedule.getter.invoke()
        assertEquals(setOf(10L), stored)
        val deadline = System.currentTimeMillis() + 10_000
        while (((rows.getChildAt(1) as ViewGroup).getChildAt(1) as Button).text != "Remove" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Remove", ((rows.getChildAt(1) as ViewGroup).getChildAt(1) as Button).text.toString())
    }

    private fun showSchedule(params: String, expected: Int = 4, before: (ServiceContainer) -> Unit = {}): Pair<ServiceContainer, androidx.recyclerview.widget.RecyclerView> {
        val container = testing.loadExampleContent()
        before(container)
        // the params of the content's Schedule tab
        val fragment = container.get<Feature>(ScheduleFeature.defaultKey).createFragment(Json.parseToJsonElement(params) as JsonObject) as ScheduleListFragment

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rows = fragment.recyclerView
        val deadline = System.currentTimeMillis() + 10_000
        while (rows.childCount < expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return container to rows
    }
}
