/*
 * Opens the performers list the way a content route link does. The link's feature key and params
 * are read from the example content's links config, and the fragment comes from the feature bound
 * under that key. An optional extra param is merged over the link's params. The list is attached
 * to an activity, and the helper polls the main looper until the expected number of rows appear. A
 * few more rounds of idling then let later emissions settle. Each call loads a fresh container
 * unless one is passed in, which lets a test add favourites before the list is shown.
 */
package performerlist

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.content.recipe.ContentRecipe
import app.di.container.BindingKey
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.logging.LogDispatcher
import catalog.CoreModules
import com.allevan.event.performers.PerformersListFeature
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import favorites.MutableFavoriteIds
import feature.Feature
import app.schedule.ListItem
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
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

/** The content's "performers" route link, opened through the feature PerformersFeatureModule binds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PerformersListFeatureTest {
    /**
     * Installed once, before any test builds a container, since the core modules open the keystore
     * when they start.
     */
    companion object {
        // the encrypted local storage's keystore, which the core modules open
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun thePerformersLinkListsTheContentsPerformers() {
        val (_, rows) = showList()

        // The header is the first child of the list's parent.
        assertEquals("All performers", (rows.parent as ViewGroup).let { (it.getChildAt(0) as TextView).text.toString() })
        // Each row's first child is a text view of the name and subtitle, joined by a newline.
        val texts = (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("The Lanterns\nFolk band", "Mira Okafor\nPotter"), texts)
    }

    @Test
    fun aPerformerAddedFromTheListIsStoredInMyPerformers() {
        val (container, rows) = showList()

        // The second row's second child is its add button; the second row is performer p2.
        val button = (rows.getChildAt(1) as ViewGroup).getChildAt(1) as Button
        assertEquals("Add to my performers", button.text.toString())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The favourites live under the "MyPerformers" qualifier, so the click shows up in the
        // same container's instance.
        assertEquals(setOf("p2"), container.get<MutableFavoriteIds<String>>("MyPerformers").favoriteIds)
        // kept in the project's local storage
        assertEquals(setOf("p2"), storage.PerformersStorage(container.get<LocalStorageResolver>().project).myPerformers.getter.invoke())
    }

    @Test
    fun myPerformersListsOnlyThePerformersAdded() {
        val container = loadContent()
        // Added before the list is shown, in the container passed to showList, so the list reads
        // the same favourites.
        container.get<MutableFavoriteIds<String>>("MyPerformers").addFavorite(ListItem.Card("p2", "Mira Okafor", null, null, 2, false))

        val (_, rows) = showList(link = "my-performers", expected = 1, container = container)

        val texts = (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("Mira Okafor\nPotter"), texts)
    }

    @Test
    fun aListFilteredByATagShowsThePerformersWithThatTag() {
        // The extra param is merged over the link's params; with Map.plus a later pair replaces an
        // existing key.
        val (_, rows) = showList("filteringInfo" to Json.parseToJsonElement("""{"predicate":{"type":"tag","tag":"workshop"}}"""), expected = 1)

        val texts = (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("Mira Okafor\nPotter"), texts)
    }

    /**
     * expected is the row count to wait for, and link selects the entry under routeLinks.
     */
    private fun showList(extra: Pair<String, JsonElement>? = null, expected: Int = 2, link: String = "performers", container: ServiceContainer = loadContent()): Pair<ServiceContainer, RecyclerView> {
        // the feature and params of the content's route link
        val links = Json.parseToJsonElement(File("stubs/example-data/content/demo-2026/links/config.json").readText())
        val feature = links.jsonObject["routeLinks"]!!.jsonObject[link]!!.jsonObject["feature"] as JsonObject
        // The key is decoded from the link's JSON, so the test resolves whatever feature the
        // content names.
        val key = Json.decodeFromJsonElement(FeatureKey.serializer(), feature["key"]!!)
        val fragment = container.get<Feature>(key).createFragment(JsonObject(feature["params"]!!.jsonObject + listOfNotNull(extra)))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rows = (fragment as PerformersListFragment).recyclerView
        // Polls for up to 10 seconds. The sleep lets background work run between looper idles, and
        // a timeout leaves fewer rows for the assertions to catch.
        val deadline = System.currentTimeMillis() + 10_000
        while (rows.childCount < expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // later emissions (the filter's, the favourites') settle
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return container to rows
    }

    private fun loadContent(): ServiceContainer {
        val container = testing.loadExampleContent()
        return container
    }
}
