/*
 * Builds a small ServiceContainer with LocationModule and hand-bound dependencies, then feeds
 * GeofenceBroadcastReceiver intents shaped like a Play services geofence broadcast. The router
 * stub returns a fixed last location and runs sync actions at once. Remote state updates are
 * captured in sent through the bound RemoteStateDispatcher. Entering region 3 must make the
 * location region condition true for it and send the region list [3]. Leaving it must make the
 * condition false and send an empty list.
 */
package com.allevan.app.location

import android.app.Application
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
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
import com.allevan.core.location.LocationModule
import com.allevan.core.location.LocationRegionCondition
import com.allevan.core.location.recipe.Region
import com.allevan.core.remotestate.RemoteStateEntry
import com.google.android.gms.location.Geofence
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A geofence transition broadcast, as Play services sends it, reaches the region listener that
 * LocationModule binds: entering a region adds it to the regions the user is in, leaving removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofenceBroadcastReceiverTest {
    /**
     * Every entry the dispatcher sends, in order; the test reads only the last one after each
     * broadcast.
     */
    private val sent = mutableListOf<RemoteStateEntry>()

    /** The geofences; the last location is far from every region. */
    private val router = object : RegionRouter {
        // A fixed Location is returned, so fetching the last location does not depend on any
        // provider.
        override suspend fun fetchData(): Location = Location("test").also { it.latitude = 48.8584; it.longitude = 2.2945 }
        // Routes play no part in this test; any call throws.
        override fun createRoute(id: Long, callback: RouteCallback): Flow<*> = throw UnsupportedOperationException()
        override fun loadRegions(regions: List<Region>, onLoaded: Function0<Unit>?) {}
        // Invokes each sync action synchronously instead of scheduling it.
        override fun onResult(action: RegionSyncAction) { action.invoke() }
        override fun removeRegion(id: Long) {}
    }

    private val container = ServiceContainer().apply {
        // Set before the bindings and LocationModule are registered, so lookups through
        // AppComponent during registration see a graph built over this container.
        AppComponent.graph = LocaleManager(LogDispatcher(), this, RuntimeEnvironment.getApplication())
        val storage = MemoryStorage()
        // Json is bound twice, under the Unit qualifier and under "localStorage", because these
        // are separate keys in the container.
        bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json.Default }
        bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> LocalStorageResolver("fest", storage) }
        bind(RegionRouter::class, ComponentScope.SINGLETON, Unit) { _, _ -> router }
        bind(RemoteStateDispatcher::class, ComponentScope.SINGLETON, Unit) { _, _ -> RemoteStateDispatcher { sent += it } }
        // Dispatchers.Unconfined runs launched work in the calling thread until its first
        // suspension, so work on this scope starts inside the caller's own call.
        bind(CoroutineScope::class, ComponentScope.SINGLETON, "singleThreadScope") { _, _ -> CoroutineScope(Dispatchers.Unconfined) }
        registerAssemblies(LocationModule())
    }

    /** The broadcast Play services sends to the app's pending intent for a transition of a region. */
    private fun transition(kind: Int, region: Int): Intent {
        // Transition types 3 is Geofence.GEOFENCE_TRANSITION_ENTER (1) or EXIT (2). The request id
        // carries the region number as text; for example, region 3 becomes "3".
        val geofence = Geofence.Builder().setRequestId(region.toString()).setTransitionTypes(3)
            .setCircularRegion(52.3731, 4.8926, 150f).setExpirationDuration(Geofence.NEVER_EXPIRE).build()
        // The geofence is marshalled to raw parcel bytes because the geofence list extra holds a
        // list of byte arrays, one per geofence.
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return Intent("com.allevan.app.ACTION_GEOFENCE_EVENT")
            .putExtra("com.google.android.location.intent.extra.transition", kind)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
    }

    private fun inside(region: Int) = buildJsonObject { put("region", region); put("inside", true) }

    @Test
    fun aGeofenceTransitionReachesTheRegionListener() {
        val condition = container.get<JsonConditionParser>(LocationRegionCondition.key)
        // Registers region 3 with the same centre and radius as the broadcast's geofence before
        // any transition arrives.
        runBlocking { container.get<RegionListener>().resolveRegions(listOf(Region(3, 52.3731, 4.8926, 150f))) }
        val receiver = GeofenceBroadcastReceiver()
        val context = RuntimeEnvironment.getApplication()

        // Kind 1 is Geofence.GEOFENCE_TRANSITION_ENTER; kind 2 below is GEOFENCE_TRANSITION_EXIT.
        receiver.onReceive(context, transition(1, 3))
        assertEquals(true, condition.evaluate(inside(3)))
        // The sent value is the whole set of regions the user is in: [3] after entering region 3,
        // and [] after leaving it.
        assertEquals(JsonArray(listOf(JsonPrimitive(3))), sent.last().value)

        receiver.onReceive(context, transition(2, 3))
        assertEquals(false, condition.evaluate(inside(3)))
        assertEquals(JsonArray(emptyList()), sent.last().value)
    }
}
