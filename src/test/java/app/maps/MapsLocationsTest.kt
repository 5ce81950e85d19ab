/*
 * Checks the maps content path without the module: a temporary maps folder is applied through
 * MapsRecipe to a DefaultMapsRepository, whose sorted and tag-filtered locations the first test
 * reads. The second test puts FavoritesRepository stores over that repository. They keep ids in
 * the LocalStorageResolver that setUp binds over shared preferences, and every store built by
 * favourites shares that storage and the dispatched list. MapPinsCollector is run on MapData
 * decoded straight from JSON. AppComponent.graph is global, so setUp must point it at this
 * instance's container before any repository or store is built.
 */
package app.maps

import android.app.Application
import android.content.Context
import app.content.recipe.ContentRecipe
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.installation.LocalStorageResolver
import app.installation.PreferencesStorage
import app.logging.LogDispatcher
import app.maps2.FavoritesRepository
import app.maps3.DefaultMapsRepository
import app.maps3.MapsRecipe
import app.remotestate.RemoteStateDispatcher
import app.translation.TextTranslator
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.maps.common.IsInMyLocationsCondition
import counters.MyLocationsCounter
import di.AppComponent
import di.ComponentProvider
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import com.allevan.maps.geomap.data.MapData
import geomap.MapPinsCollector
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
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
class MapsLocationsTest {
    private val container = ServiceContainer()
    /**
     * Every remote state entry the favourites stores send, in order; JUnit builds a new test
     * instance per test, so the list starts empty each time.
     */
    private val dispatched = mutableListOf<RemoteStateEntry>()

    /**
     * A translator that answers from the given map; with an empty map, translateOrKey passes every
     * key through unchanged.
     */
    private fun translator(texts: Map<String, String>) = object : TextTranslator {
        override fun translate(key: String): String? = texts[key]
        override fun translateOrKey(key: String): String = texts[key] ?: key
    }

    @Before
    fun setUp() {
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        // Json is bound twice, once unqualified and once under the "localStorage" qualifier,
        // because a qualified lookup is a separate binding.
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        val storage = PreferencesStorage(RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", Context.MODE_PRIVATE))
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> LocalStorageResolver("fest", storage) }
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
    }

    /** The maps recipe applied to a content whose maps folder holds these locations. */
    private fun repository(texts: Map<String, String> = emptyMap()): DefaultMapsRepository {
        // Each call writes a fresh temporary folder, so repositories built in one test never share
        // content.
        val folder = Files.createTempDirectory("maps").toFile()
        File(folder, "config.json").writeText(
            """{"locations":{
                "beach":{"name":"Beach","tags":["outdoor"],"order":2},
                "arena":{"name":"arena","tags":["indoor"],"order":1},
                "cafe":{"name":"Cafe","subtitle":"Hall B","tags":["indoor"],"order":1}}}""",
        )
        val repository = DefaultMapsRepository(translator(texts))
        // apply is suspending, hence runBlocking; the repository is returned only after the recipe
        // has filled it.
        runBlocking { (MapsRecipe(repository) as ContentRecipe).apply(folder) }
        return repository
    }

    /**
     * Each call builds a new store over the same container-bound storage, so a later store sees
     * ids that earlier ones saved, and all of them append to dispatched.
     */
    private fun favourites(repository: DefaultMapsRepository) = FavoritesRepository(
        object : RemoteStateDispatcher { override fun dispatch(remoteState: RemoteStateEntry) { dispatched += remoteState } },
        ComponentProvider(LocalStorageResolver::class, container, Unit),
        repository,
    )

    /**
     * A favourite whose itemId is the plain location id string.
     */
    private fun location(id: String) = object : FavoriteItem { override val itemId: Any = id }

    @Test
    fun theContentsLocationsAreListedByOrderThenByTheirTranslatedNameAndFilteredByTag() {
        val repository = repository()

        // Locations sort by order first and then by translated name, not by raw character codes,
        // where "Cafe" would come before "arena": arena and cafe share order 1 and "arena" leads,
        // and beach with order 2 comes last; a null filter keeps all. With "Cafe" translated to
        // "Aquarium", cafe moves ahead of arena.
        assertEquals(listOf("arena", "cafe", "beach"), repository.getFilteredLocations(null, true).map { it.itemId })
        // The filter receives a location's tags; only arena and cafe carry "indoor", and they keep
        // the same order.
        assertEquals(listOf("arena", "cafe"), repository.getFilteredLocations({ "indoor" in it }, true).map { it.itemId })
        assertEquals("Hall B", repository.findLocation("cafe").subtitle)
        // names are compared as the user reads them
        assertEquals(listOf("cafe", "arena", "beach"), repository(mapOf("Cafe" to "Aquarium")).getFilteredLocations(null, true).map { it.itemId })
    }

    @Test
    fun aLocationAddedToMyLocationsIsStoredSentAsRemoteStateAndCountedByTheConditionAndCounter() = runBlocking {
        val repository = repository()
        // Adding cafe twice and then beach: the repeated add leaves the set unchanged and
        // dispatches nothing, so only two entries are sent.
        favourites(repository).addFavorite(location("cafe"))
        favourites(repository).addFavorite(location("cafe"))
        favourites(repository).addFavorite(location("beach"))

        // a new store reads what the earlier ones saved
        val saved = favourites(repository)
        @Suppress("UNCHECKED_CAST")
        val ids = saved as MutableFavoriteIds<String>
        // favoriteIds is read by a fresh store, so this shows the ids were persisted and not just
        // held in memory.
        assertEquals(setOf("cafe", "beach"), saved.favoriteIds)
        // an id already saved is not sent again
        assertEquals(listOf("[\"cafe\"]", "[\"cafe\",\"beach\"]"), dispatched.map { it.value.toString() })
        // The condition looks up the locationId from its parameters in the saved ids: cafe is
        // saved, arena is not.
        assertTrue(IsInMyLocationsCondition(ids).evaluate(Json.parseToJsonElement("""{"locationId":"cafe"}""")))
        assertFalse(IsInMyLocationsCondition(ids).evaluate(Json.parseToJsonElement("""{"locationId":"arena"}""")))
        // Of the saved cafe and beach, only cafe is tagged indoor, so the counter yields 1.
        assertEquals(1, MyLocationsCounter(JsonObject(emptyMap()), saved, LogDispatcher()).count(FilteringPredicate.Tag("indoor")))

        // Removing cafe sends the whole remaining set again, and a new store reads back only
        // beach.
        saved.removeFavorite(location("cafe"))
        assertEquals(setOf("beach"), favourites(repository).favoriteIds)
        assertEquals("[\"beach\"]", dispatched.last().value.toString())
    }

    @Test
    fun theMapPinsAreTheFeaturesWhoseZoomRangeHoldsTheZoomAndWhoseTagsMatch() {
        val mapData = Json.decodeFromString(
            MapData.serializer(),
            """{"features":[
                {"geometry":{"type":"Point"},"properties":{"tags":["music"],"zoomLevel":{"min":14}}},
                {"geometry":{"type":"Point"},"properties":{"tags":["food"]}},
                {"geometry":{"type":"Point"},"properties":{"tags":["music"],"zoomLevel":{"max":12}}}]}""",
        )
        // The three names are positional labels for the decoded features, in file order.
        val (stage, food, parking) = mapData.features
        // The collector's 10 and 18 fill any zoom bound a feature leaves out; a null predicate
        // keeps every tag.
        fun pins(zoom: Float, predicate: FilteringPredicate?) =
            MapPinsCollector(mapData, 10f, 18f, null).invoke(zoom, predicate?.compute(emptyMap()), null)

        // a missing bound is the default one, and both bounds hold
        assertEquals(listOf(food, parking), pins(12f, null))
        // At zoom 12 the first feature's minimum of 14 excludes it, while the third's maximum of
        // 12 still holds, so both bounds are inclusive. At 14 the first is back and the third
        // drops out.
        assertEquals(listOf(stage, food), pins(14f, null))
        // Tag music at zoom 14 keeps the first feature only, since the other feature in range is
        // tagged food.
        assertEquals(listOf(stage), pins(14f, FilteringPredicate.Tag("music")))
    }
}
