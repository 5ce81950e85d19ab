/*
 * Runs the search feature's fragment under Robolectric against a container that searchScreen
 * fills. That container holds one provider under the Test.Sessions key with 32 entries, a theme
 * read from the example content's colour file, and an image service that always yields a blank
 * drawable. Each test types into the search field, fires the keyboard's search action and pumps
 * the main looper with idle before checking the list adapter and the empty-search image. The
 * provider returns the same entries for every query, so the narrowing to matching entries seen in
 * the counts is done by the screen, not by the provider.
 */
package com.allevan.lorroren.search

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchFragmentBinding
import app.color.ColorRepository
import app.color.ColorsProvider
import app.color.ThemeColorsProvider
import com.allevan.lorroren.color.ColorsConfiguration
import java.io.File
import androidx.fragment.app.FragmentActivity
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.image.ImageResult
import app.image.ImageService
import app.logging.LogDispatcher
import app.search.parameterized.SearchProvider
import com.allevan.core.asset.recipe.Asset
import com.allevan.lorroren.search.logic.SearchEntry
import com.allevan.lorroren.search.logic.SearchProviderKey
import di.AppComponent
import feature.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search.SearchFragment

/**
 * The "LorroRen.Search" feature SearchFeatureRegistrar registers lists the entries of its search
 * providers that match the query when the keyboard's search action runs, and shows its empty-search
 * image when none does; new results show from the top of the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFeatureRegistrarTest {
    /**
     * One container per test instance. searchScreen fills it before the fragment is created.
     */
    private val container = ServiceContainer()
    /**
     * The name and version must equal the "key" object in the feature params, so the screen asks
     * for this provider.
     */
    private val sessions = SearchProviderKey("Test.Sessions", 1)

    /**
     * Only the title goes into the matches list, so queries are compared against titles and never
     * against the link.
     */
    private fun entry(title: String, link: String) =
        SearchEntry(listOf(title), SearchEntry.ViewData.TitleSubtitle(title, null, null, link))

    @Test
    fun theEntriesMatchingTheQueryAreListedAndTheEmptySearchImageShowsWhenNoneDoes() {
        val binding = searchScreen()
        binding.searchField.setText("party")
        // Firing the search action on the field, rather than only setting the text, is what runs
        // the search.
        binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // "party" matches only "Closing party" among the 32 titles, so exactly one row is listed
        // and the empty image stays hidden.
        assertEquals(1, binding.resultsList.adapter!!.itemCount)
        assertEquals(View.GONE, binding.emptyImage.visibility)

        binding.searchField.setText("workshop")
        binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // No title contains "workshop", so the list empties and the "no-results" image becomes
        // visible.
        assertEquals(0, binding.resultsList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.emptyImage.visibility)
    }

    @Test
    fun newResultsShowFromTheTop() {
        val binding = searchScreen()
        // With no query yet, the list already holds the provider's entries.
        idle()
        // Scrolling to 31 needs at least 32 rows. The next assertion proves the list really moved
        // away from the top.
        binding.resultsList.scrollToPosition(31)
        idle()
        val rows = binding.resultsList.layoutManager as LinearLayoutManager
        assertNotEquals(0, rows.findFirstVisibleItemPosition())

        binding.searchField.setText("session")
        binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // "session" matches "Session 1" through "Session 30" but neither keynote nor party, which
        // gives 30. The count assumes matching ignores case.
        assertEquals(30, rows.itemCount)
        // After the new results arrive, the first visible row is 0 again even though the list had
        // been scrolled down.
        assertEquals(0, rows.findFirstVisibleItemPosition())
    }

    private fun searchScreen(): SearchFragmentBinding {
        // The graph is pointed at this test's container before anything is resolved from it.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        // Registering the registrar's assemblies binds the Feature that is later fetched under
        // SearchFeature.KEY.
        container.registerAssemblies(SearchFeatureRegistrar())
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        // PROVIDER scope under the key object means the screen resolves this provider by the key
        // named in its params.
        container.bind(SearchProvider::class, ComponentScope.PROVIDER, sessions) { _, _ ->
            object : SearchProvider {
                override fun search(params: JsonElement?) = (listOf(entry("Opening keynote", "app://session/1"), entry("Closing party", "app://session/2"))
                    + (1..30).map { entry("Session $it", "app://session/${it + 2}") })
                    .filter { params == JsonPrimitive("all") || it.matches[0].startsWith("Opening") }
            }
        }
        container.bind(ColorsProvider::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            ThemeColorsProvider().apply {
                // The colour configuration is read from a path relative to the test's working
                // directory, so the test must run from the module root.
                setConfiguration(Json.decodeFromString(ColorsConfiguration.serializer(), File("stubs/example-data/content/demo-2026/colors/config.json").readText()))
            }
        }
        // ColorRepository resolves to the same ColorsProvider singleton, so both share one
        // configuration.
        container.bind(ColorRepository::class, ComponentScope.SINGLETON, Unit) { _, _ -> container.get<ColorsProvider>() }
        container.bind(ImageService::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ImageService {
                override fun loadImageDrawable(name: String?, firstFlag: Boolean, secondFlag: Boolean, format: Asset.Format.Kind?): Flow<*> =
                    flowOf(object : ImageResult(ColorDrawable(0)) {})
                override fun getImageRatio(name: String, format: Asset.Format.Kind?) = null
                // Every image name counts as known and available, so the empty-search image is
                // never dropped for lack of a file.
                override fun isImageKnown(name: String) = true
                override fun isImageAvailable(name: String) = true
            }
        }
        val params = buildJsonObject {
            put("providers", buildJsonArray {
                add(buildJsonObject {
                    putJsonObject("key") { put("name", "Test.Sessions"); put("version", 1) }
                    // This string reaches the provider's search call as its params and selects the
                    // full list.
                    put("params", "all")
                })
            })
            putJsonObject("analytics") { put("screenName", "Search") }
            // The image name shown when a search lists nothing. The image service above accepts it
            // like any name.
            put("emptySearchImage", "no-results")
        }

        // The feature builds the fragment from the JSON params. The cast fails if the registrar
        // binds a different fragment type.
        val fragment = container.get<Feature>(SearchFeature.KEY).createFragment(params) as SearchFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view and binding exist before
        // requireBinding is called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireBinding()
    }

    /**
     * 50 rounds of draining the main looper with a 10 ms sleep, about half a second in total. This
     * gives results delivered from other threads time to reach the list.
     */
    private fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
