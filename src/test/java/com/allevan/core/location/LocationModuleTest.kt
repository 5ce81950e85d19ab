/*
 * Drives the RegionListener and the region condition that LocationModule provides, in a container
 * wired with recording collaborators. The router reports a fixed position and records each list of
 * regions it is given. The dispatcher records each remote state entry. Both go into the test's
 * lists for the assertions. The listener and the condition share the MemoryStorage behind the
 * LocalStorageResolver.
 */
package com.allevan.core.location

import android.app.Application
import android.location.Location
import app.conditions.JsonConditionParser
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.region.RegionRouter
import app.region.RouteCallback
import app.remotestate.RemoteStateDispatcher
import com.allevan.core.location.recipe.Region
import com.allevan.core.remotestate.RemoteStateEntry
import di.AppComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import locale.LocaleManager
import location2.RegionListener
import location2.RegionSyncAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * LocationModule registered in a container: the region listener it binds keeps the ids of the
 * regions the user is in, and its region condition reads them from the same storage.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationModuleTest {
    /**
     * Every entry handed to the RemoteStateDispatcher, in order.
     */
    private val sent = mutableListOf<RemoteStateEntry>()
    /**
     * Each list passed to loadRegions, one element per call.
     */
    private val loaded = mutableListOf<List<Region>>()

    /** The geofences: the user stands at Amsterdam's Dam square. */
    private val router = object : RegionRouter {
        override suspend fun fetchData(): Location = Location("test").also { it.latitude = 52.3731; it.longitude = 4.8926 }
        // Throws, so any call to it would fail the test.
        override fun createRoute(id: Long, callback: RouteCallback): Flow<*> = throw UnsupportedOperationException()
        override fun loadRegions(regions: List<Region>, onLoaded: Function0<Unit>?) { loaded += regions }
        // Runs the sync action at once on the calling thread, so its effects are in place when
        // resolveRegions returns.
        override fun onResult(action: RegionSyncAction) { action.invoke() }
        override fun removeRegion(id: Long) {}
    }

    /**
     * Both Json bindings, unnamed and named localStorage, give Json.Default. The
     * LocalStorageResolver for the project fest wraps the one MemoryStorage, and LocationModule is
     * registered after all these bindings.
     */
    private val container = ServiceContainer().apply {
        AppComponent.graph = LocaleManager(LogDispatcher(), this, null)
        val storage = MemoryStorage()
        bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json.Default }
        bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> LocalStorageResolver("fest", storage) }
        bind(RegionRouter::class, ComponentScope.SINGLETON, Unit) { _, _ -> router }
        bind(RemoteStateDispatcher::class, ComponentScope.SINGLETON, Unit) { _, _ -> RemoteStateDispatcher { sent += it } }
        registerAssemblies(LocationModule())
    }

    /**
     * Condition parameters asking whether the user is inside the region with the given id.
     */
    private fun inside(region: Int) = buildJsonObject { put("region", region); put("inside", true) }

    @Test
    fun theRegionConditionFollowsTheRegionsTheUserIsIn() {
        val listener = container.get<RegionListener>()
        val condition = container.get<JsonConditionParser>(LocationRegionCondition.key)
        val dam = Region(3, 52.3731, 4.8926, 150f)
        val zuid = Region(4, 52.3389, 4.8722, 150f)

        // The router's location equals dam's center, so only region 3 holds the user. zuid's
        // center lies about 0.034 degrees of latitude, roughly 3.8 km, to the south, far beyond
        // its radius of 150.
        runBlocking { listener.resolveRegions(listOf(dam, zuid)) }

        // loadRegions was called once, with both regions in the order given.
        assertEquals(listOf(listOf(dam, zuid)), loaded)
        assertEquals(true, condition.evaluate(inside(3)))
        assertEquals(false, condition.evaluate(inside(4)))
        // Resolving sends one entry, whose value is the array of ids the user is inside, here just
        // 3.
        assertEquals(JsonArray(listOf(JsonPrimitive(3))), sent.single().value)

        // Leaving the region empties the stored set; an id outside the resolved regions is ignored.
        listener.onRegionChanged(3, false)
        listener.onRegionChanged(9, true)
        assertEquals(false, condition.evaluate(inside(3)))
        assertEquals(JsonArray(emptyList()), sent.last().value)
        // Two entries in all: one from resolving and one from leaving region 3. The change for
        // region 9 sends nothing.
        assertEquals(2, sent.size)
    }
}
