/*
 * Tests MapsModule as it runs in the app: the container registers FilteringAssembly and MapsModule
 * over hand-made bindings for what the module resolves from elsewhere, then applyContent feeds the
 * module's own MapsRecipe a temporary maps folder. Each test resolves one of the module's entry
 * points by key and drives it: the locations search provider, the IsInMyLocations condition, the
 * location detail and list features, or the geo map feature. Most of them run through real
 * fragments in a Robolectric activity. The sent, tracked and opened lists capture what leaves the
 * module: remote state, analytics payloads and routed features. Calls that must not happen go to
 * proxies that throw.
 */
package app.maps

import android.app.Application
import app.conditions.JsonConditionParser
import app.content.recipe.ContentRecipe
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.maps3.MapsRecipe
import app.remotestate.RemoteStateDispatcher
import app.search.parameterized.SearchProvider
import app.translation.TextTranslator
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.lorroren.search.logic.SearchEntry
import com.allevan.maps.common.IsInMyLocationsCondition
import com.allevan.maps.searchProvider.LocationsSearchProvider
import di.AppComponent
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleManager
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.location.detail.LocationDetailFragment
import com.allevan.maps.locationdetail.LocationDetailFeature
import com.allevan.lorroren.filtering.FilteringAssembly
import com.allevan.maps.locationlist.LocationListFeature
import feature.Feature
import com.allevan.maps.geomap.GeoMapFeature
import geomap.ui.GeoMapFragment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import android.widget.LinearLayout
import locations.LocationListFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import widgets2.WidgetProvider
import analytics.EventPayload
import events.FavoriteAddedEvent
import events.FavoriteRemovedEvent
import metrics.ContentRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MapsModule registered in a container, with the content's maps recipe applied to its locations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapsModuleTest {
    /**
     * Remote state entries the My Locations store dispatches.
     */
    private val sent = mutableListOf<RemoteStateEntry>()
    /**
     * Analytics payloads passed to the content repository's track, in call order; the detail test
     * destructures them as the add and then the remove.
     */
    private val tracked = mutableListOf<EventPayload>()
    /**
     * Feature infos the router was asked to open; the router proxy takes each call's second
     * argument as that FeatureInfo.
     */
    private val opened = mutableListOf<com.allevan.lorroren.navigation.feature.info.FeatureInfo>()

    /**
     * Built per test instance; AppComponent.graph is global, so it is pointed at this container,
     * with a null context, before anything is bound or resolved.
     */
    private val container = ServiceContainer().apply {
        AppComponent.graph = LocaleManager(LogDispatcher(), this, null)
        // A single in-memory storage sits behind the local storage resolver, so every resolved My
        // Locations store reads and writes the same ids.
        val storage = MemoryStorage()
        bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json.Default }
        bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> LocalStorageResolver("fest", storage) }
        // Each entry the module dispatches is appended to sent.
        bind(RemoteStateDispatcher::class, ComponentScope.SINGLETON, Unit) { _, _ -> RemoteStateDispatcher { sent += it } }
        bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                // Only "maps.cafe" translates; every other key, such as "Beach", shows as written
                // through translateOrKey.
                override fun translate(key: String): String? = mapOf("maps.cafe" to "Cafe")[key]
                override fun translateOrKey(key: String): String = translate(key) ?: key
            }
        }
        // the widget collections' provider (WidgetCollectionModule's); these locations show no widgets
        bind(WidgetProvider::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WidgetProvider::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as WidgetProvider
        }
        bind(ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ContentRepository {
                override fun onActivityStarted(activityContext: android.content.Context) {}
                // Activity start and stop are ignored; only tracked payloads matter to these
                // tests.
                override fun track(metrics: EventPayload) { tracked += metrics }
                override fun onActivityStopped(activityContext: android.content.Context) {}
            }
        }
        // the app's router: records the features it is asked to open
        bind(com.allevan.lorroren.navigation.route.Router::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.allevan.lorroren.navigation.route.Router::class.java)) { _, _, args ->
                opened += args[1] as com.allevan.lorroren.navigation.feature.info.FeatureInfo
            } as com.allevan.lorroren.navigation.route.Router
        }
        // what the map's presenter resolves from other modules: the app's context and its region router
        bind(android.content.Context::class, ComponentScope.SINGLETON, Unit) { _, _ -> org.robolectric.RuntimeEnvironment.getApplication() }
        // Any call into the region router throws, so a test fails loudly if the map's presenter
        // uses it.
        bind(app.region.RegionRouter::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.region.RegionRouter::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as app.region.RegionRouter
        }
        // the app's feature resolver, through which a tapped pin's location detail opens over the map
        bind(features.FeatureResolver::class, ComponentScope.PROVIDER, Unit) { _, _ -> com.allevan.lorroren.navigation.feature.DIFeatureResolver() }
        // the content's theme, whose colours the map's bottom sheet reads
        val theme = app.color.ThemeColorsProvider().apply {
            // The colours configuration is read from a path relative to the working directory, so
            // where the tests run from decides whether the file is found.
            setConfiguration(Json.decodeFromString(com.allevan.lorroren.color.ColorsConfiguration.serializer(), File("stubs/example-data/content/demo-2026/colors/config.json").readText()))
        }
        // One theme object serves both the colours provider binding and the colour repository
        // binding.
        bind(app.color.ColorsProvider::class, ComponentScope.SINGLETON, Unit) { _, _ -> theme }
        bind(app.color.ColorRepository::class, ComponentScope.SINGLETON, Unit) { _, _ -> theme }
        // Registered after every binding above is in place.
        registerAssemblies(FilteringAssembly(), MapsModule())
    }

    /**
     * Unlike MapsLocationsTest, the recipe comes from the container under "recipe", so the content
     * lands in the repository the module's features read. The cafe's name is the translation key
     * "maps.cafe", and the orders put cafe 1, beach 2, arena 3.
     */
    private fun applyContent() {
        val folder = Files.createTempDirectory("maps").toFile()
        File(folder, "config.json").writeText(
            """{"locations":{
                "beach":{"name":"Beach","tags":["outdoor"],"order":2},
                "arena":{"name":"Arena","tags":["indoor"],"order":3},
                "cafe":{"name":"maps.cafe","subtitle":"Hall B","images":["cafe.png"],"tags":["indoor"],"order":1}}}""",
        )
        runBlocking { (container.get<MapsRecipe>("recipe") as ContentRecipe).apply(folder) }
    }

    @Test
    fun theLocationsSearchFindsTheContentsLocationsThatItsFilterKeeps() {
        applyContent()
        // The provider is resolved by its registration key.
        val provider = container.get<SearchProvider>(LocationsSearchProvider.PROVIDER_KEY)

        // Without a filter every location is found; routeLink is the link each result opens.
        val all = provider.search(Json.parseToJsonElement("""{"routeLink":"app://links/location"}"""))
        val indoor = provider.search(Json.parseToJsonElement("""{"routeLink":"app://links/location","filter":{"type":"tag","tag":"indoor"}}"""))

        // Results follow order: cafe 1, beach 2, arena 3. Matches hold the translated name and,
        // where there is one, the subtitle.
        assertEquals(listOf(listOf("Cafe", "Hall B"), listOf("Beach"), listOf("Arena")), all.map { it.matches })
        // The indoor filter keeps cafe and arena, with cafe first by order.
        val cafe = indoor.first().viewData as SearchEntry.ViewData.TitleSubtitle
        // The view data takes the first image and appends locationId=cafe to the routeLink as a
        // query.
        assertEquals(SearchEntry.ViewData.TitleSubtitle("Cafe", "Hall B", "cafe.png", "app://links/location?locationId=cafe"), cafe)
    }

    @Test
    fun aLocationAddedToMyLocationsMeetsTheIsInMyLocationsCondition() {
        applyContent()
        val myLocations = container.get<MutableFavoriteIds<String>>("MyLocations")
        // Resolved by the condition's key.
        val condition = container.get<JsonConditionParser>(IsInMyLocationsCondition.CONDITION_KEY)
        val params = Json.parseToJsonElement("""{"locationId":"cafe"}""")

        // Evaluated against the container's My Locations store, which is empty until the add
        // below.
        assertEquals(false, condition.evaluate(params))
        myLocations.addFavorite(object : FavoriteItem { override val itemId: Any = "cafe" })

        assertEquals(true, condition.evaluate(params))
        // The add dispatches the full id set once, as a JSON array.
        assertEquals("[\"cafe\"]", sent.single().value.toString())
    }

    @Test
    fun theLocationDetailShowsTheLocationAndAddsItToMyLocations() {
        applyContent()
        // analytics.screenName becomes the screen name of tracked events; favoritesEditing gives
        // the labels of the add and remove buttons.
        val params = Json.parseToJsonElement(
            """{"locationId":"cafe","analytics":{"screenName":"location"},
                "favoritesEditing":{"add":{"icon":"add.png","accessibilityLabel":"Add"},"remove":{"icon":"remove.png","accessibilityLabel":"Remove"}}}""",
        )
        // The feature builds the fragment from the params, and the cast checks that it is the
        // location detail fragment.
        val fragment = container.get<Feature>(LocationDetailFeature.FEATURE_KEY).createFragment(params) as LocationDetailFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches synchronously; idling the main looper then runs work the fragment
        // posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val appBar = fragment.binding.appBar
        // The app bar holds the translated name, the subtitle and the toggle button, which reads
        // "Add" while cafe is not saved.
        assertEquals(listOf("Cafe", "Hall B", "Add"), (0 until appBar.childCount).map { (appBar.getChildAt(it) as TextView).text.toString() })
        (appBar.getChildAt(2) as Button).performClick()
        // Idled after each click so that the store update and the label change are done before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setOf("cafe"), container.get<MutableFavoriteIds<String>>("MyLocations").favoriteIds)
        // Once cafe is saved, the same button offers "Remove", and a second click empties the
        // store.
        assertEquals("Remove", (appBar.getChildAt(2) as Button).text.toString())
        (appBar.getChildAt(2) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptySet<String>(), container.get<MutableFavoriteIds<String>>("MyLocations").favoriteIds)
        // Exactly the add and then the remove were tracked, in that order.
        val (added, removed) = tracked
        // The added event carries the screen name from the params, the id and the translated name.
        assertEquals(listOf("location", "cafe", "Cafe"), (added as FavoriteAddedEvent).let { listOf(it.screenName, it.itemId, it.itemName) })
        assertEquals("cafe", (removed as FavoriteRemovedEvent).itemId)
    }

    @Test
    fun theLocationListListsTheLocationsItsFilterKeepsAndAddsThemToMyLocations() {
        applyContent()
        // The list's predicate keeps indoor locations, so beach is never shown.
        val params = Json.parseToJsonElement(
            """{"analytics":{"screenName":"locations"},"title":"Places","filteringInfo":{"predicate":{"type":"tag","tag":"indoor"}},
                "favoritesEditing":{"add":{"icon":"add.png","accessibilityLabel":"Add"},"remove":{"icon":"remove.png","accessibilityLabel":"Remove"}}}""",
        )
        val fragment = container.get<Feature>(LocationListFeature.LIST_FEATURE_KEY).createFragment(params) as LocationListFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Each row is a layout of the location text followed by its toggle button.
        fun rows() = (0 until fragment.rows.childCount).map { fragment.rows.getChildAt(it) as LinearLayout }
        fun texts() = rows().map { row -> (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() } }
        // Rows follow order, cafe 1 then arena 3; a subtitle is joined to the name by a newline.
        assertEquals(listOf(listOf("Cafe\nHall B", "Add"), listOf("Arena", "Add")), texts())
        (rows()[1].getChildAt(1) as Button).performClick()
        // the list's rows are compared off the main thread before they change
        val end = System.currentTimeMillis() + 5_000
        // Polls for up to five seconds, advancing the main looper 20 milliseconds at a time, until
        // the arena button stops reading "Add". The update comes from off the main thread, so one
        // idle need not be enough.
        while (texts()[1][1] == "Add" && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))

        assertEquals(setOf("arena"), container.get<MutableFavoriteIds<String>>("MyLocations").favoriteIds)
        // Only arena's button flips to "Remove"; cafe's row is untouched.
        assertEquals(listOf(listOf("Cafe\nHall B", "Add"), listOf("Arena", "Remove")), texts())
        // One add was tracked, carrying the list's own screen name.
        assertEquals(listOf("locations", "arena", "Arena"), (tracked.single() as FavoriteAddedEvent).let { listOf(it.screenName, it.itemId, it.itemName) })

        // a tapped location opens its detail
        rows()[0].performClick()
        // Tapping a row routes to the location detail feature with the row's locationId, which the
        // router proxy records.
        assertEquals(LocationDetailFeature.FEATURE_KEY, opened.single().key)
        assertEquals(JsonPrimitive("cafe"), (opened.single().params as JsonObject)["locationId"])
    }

    @Test
    fun theMapShowsThePinsOfItsGeoJsonAtItsZoomThatItsFilterKeeps() {
        applyContent()
        // GeoJSON coordinates are longitude then latitude; only the cafe carries a route, which
        // leads to the location detail.
        val geoJson = """{"features":[
            {"geometry":{"type":"Point","coordinates":[4.89,52.37]},"properties":{"tags":["food"],"analytics":{"id":"cafe","name":"Cafe"},
                "route":{"mode":"push","feature":{"key":{"name":"Maps.LocationDetail","version":1},"params":{"locationId":"cafe","analytics":{"screenName":"location"}}}}}},
            {"geometry":{"type":"Point","coordinates":[4.90,52.38]},"properties":{"tags":["food"],"zoomLevel":{"min":16},"analytics":{"id":"kiosk","name":"Kiosk"}}},
            {"geometry":{"type":"Point","coordinates":[4.91,52.39]},"properties":{"tags":["music"],"analytics":{"id":"stage","name":"Stage"}}}]}"""
        // mapData holds the GeoJSON as one string, not as nested JSON.
        val params = JsonObject(
            mapOf(
                "mapData" to JsonPrimitive(geoJson),
                "title" to JsonPrimitive("Festival map"),
                "analytics" to Json.parseToJsonElement("""{"screenName":"map"}"""),
                "camera" to Json.parseToJsonElement("""{"initial":{"center":[4.9,52.38],"zoom":14},"bounds":[[4.8,52.3],[5.0,52.4]]}"""),
                "filteringInfo" to Json.parseToJsonElement("""{"predicate":{"type":"tag","tag":"food"}}"""),
            ),
        )
        // The camera starts at zoom 14 and the filter keeps food.
        val fragment = container.get<Feature>(GeoMapFeature.geoMapKey).createFragment(params) as GeoMapFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // the kiosk shows from zoom 16, the stage is not food
        val markers = (0 until fragment.markers.childCount).map { (fragment.markers.getChildAt(it) as TextView).text.toString() }
        // A marker shows the name, then latitude and longitude: the cafe's [4.89,52.37] reads
        // "52.37, 4.89".
        assertEquals(listOf("Cafe\n52.37, 4.89"), markers)
        // the presenter holds the pin placed at its position; its tapped marker opens the location's
        // detail in the sheet over the map
        assertEquals(listOf("cafe"), fragment.viewModel.pinsByKey.values.map { (it as com.allevan.maps.geomap.data.MapData.Feature).properties.analytics?.id })
        // Tapping the cafe's marker tracks a point tap with the feature's analytics id and name
        // and the map's screen name, then follows its route.
        fragment.markers.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Cafe", "cafe", "map"), tracked.filterIsInstance<geomap.ui.PointTapEvent>().single().let { listOf(it.itemName, it.itemId, it.screenName) })
        // The routed detail opens inside the map's own fragment container, not the activity's, and
        // the sheet stays collapsed.
        val detail = fragment.childFragmentManager.findFragmentById(com.allevan.maps.R.id.fragmentContainer) as LocationDetailFragment
        assertEquals("cafe", detail.layoutData.id)
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED, fragment.bottomSheetBehavior.state)
    }
}
