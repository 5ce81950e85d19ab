package com.allevan.lorroren.search

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.image.ImageResult
import app.image.ImageService
import app.logging.LogDispatcher
import app.search.parameterized.SearchProvider
import com.allevan.core.asset.recipe.Asset
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.RouteController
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search.SearchFragment

/**
 * The "LorroRen.Search" feature SearchFeatureRegistrar registers lists the entries of its search
 * providers that match the typed query, and a tapped entry opens its route link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFeatureRegistrarTest {
    private val container = ServiceContainer()
    private val opened = mutableListOf<String>()
    private val sessions = SearchProviderKey("Test.Sessions", 1)

    private fun entry(title: String, link: String) =
        SearchEntry(listOf(title), SearchEntry.ViewData.TitleSubtitle(title, null, null, link))

    @Test
    fun theEntriesMatchingTheQueryAreListedAndATappedOneOpensItsLink() {
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(SearchFeatureRegistrar())
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        container.bind(SearchProvider::class, ComponentScope.PROVIDER, sessions) { _, _ ->
            object : SearchProvider {
                override fun search(params: JsonElement?) = listOf(entry("Opening keynote", "app://session/1"), entry("Closing party", "app://session/2"))
                    .filter { params == JsonPrimitive("all") || it.matches[0].startsWith("Opening") }
            }
        }
        container.bind(RouteController::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : RouteController {
                override fun navigate(route: Route, origin: Fragment) {}
                override fun openLink(origin: Fragment, link: String) { opened += link }
            }
        }
        container.bind(ImageService::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ImageService {
                override fun loadImageDrawable(name: String, firstFlag: Boolean, secondFlag: Boolean, format: Asset.Format.Kind?): Flow<*> =
                    flowOf(object : ImageResult(ColorDrawable(0)) {})
                override fun getImageRatio(name: String, format: Asset.Format.Kind?) = null
                override fun isImageKnown(name: String) = true
                override fun isImageAvailable(name: String) = true
            }
        }
        val params = buildJsonObject {
            put("providers", buildJsonArray {
                add(buildJsonObject {
                    putJsonObject("key") { put("name", "Test.Sessions"); put("version", 1) }
                    put("params", "all")
                })
            })
            putJsonObject("analytics") { put("screenName", "Search") }
            put("emptySearchImage", "no-results")
        }

        val fragment = container.get<Feature>(SearchFeature.KEY).createFragment(params) as SearchFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView() as LinearLayout
        (root.getChildAt(0) as EditText).setText("party")
        shadowOf(Looper.getMainLooper()).idle()

        val results = root.getChildAt(1) as LinearLayout
        assertEquals(1, results.childCount)
        assertEquals("Closing party", (results.getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, (root.getChildAt(2) as ImageView).visibility)
        results.getChildAt(0).performClick()
        assertEquals(listOf("app://session/2"), opened)

        (root.getChildAt(0) as EditText).setText("workshop")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, results.childCount)
        assertEquals(View.VISIBLE, (root.getChildAt(2) as ImageView).visibility)
    }
}
