/*
 * Drives the location service in the running app, with a recording RegionRouter bound in place of
 * the app's router. A permissions condition is checked before and after fine location is granted.
 * The content's location recipe is then applied, and the regions handed to the router are
 * collected in loaded. The region condition is polled until the device, at the router's fixed
 * coordinates, counts as inside region 1, and a geofence exit broadcast to
 * GeofenceBroadcastReceiver must turn that back to outside. A second test checks the carrier
 * condition against the SIM operator name set on the telephony shadow.
 */
package com.allevan.app

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.telephony.TelephonyManager
import app.conditions.ConditionSetEvaluator
import app.conditions.JsonConditionParser
import app.di.container.ComponentScope
import app.region.RegionRouter
import app.region.RouteCallback
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.location.LocationRegionCondition
import com.allevan.app.location.GeofenceBroadcastReceiver
import com.allevan.core.location.recipe.Region
import com.google.android.gms.location.Geofence
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import keystore.MemoryAndroidKeyStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import locale.LocaleManager
import location2.RegionSyncAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permissions.PermissionManager
import recipe.LocationRecipe
import registry.FactoryDefinition
import java.io.File
import kotlin.reflect.KClass

/**
 * The location service LocationModule binds, in the running app: the location permissions condition
 * answers from the permission state, and once the location may be read the content's regions go to
 * the geofences (Play services' geofencing, which Robolectric lacks, is a recording router here).
 */
@RunWith(RobolectricTestRunner::class)
class LocationServiceRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = MemoryAndroidKeyStore.install()
    }

    /**
     * Each loadRegions call appends its whole list, so one call with regions 1 and 2 reads as
     * listOf(listOf(1, 2)).
     */
    private val loaded = mutableListOf<List<Region>>()

    /** The geofences; the device stands at Amsterdam's Dam square, inside the content's region 1. */
    private val router = object : RegionRouter {
        // Every location request answers the same fixed point at once.
        override suspend fun fetchData(): Location = Location("test").also { it.latitude = 52.3731; it.longitude = 4.8926 }
        // Route creation is not expected in these tests and fails loudly if it is reached.
        override fun createRoute(id: Long, callback: RouteCallback): Flow<*> = throw UnsupportedOperationException()
        override fun loadRegions(regions: List<Region>, onLoaded: Function0<Unit>?) { loaded += regions }
        // Sync actions run immediately on the calling thread instead of being scheduled.
        override fun onResult(action: RegionSyncAction) { action.invoke() }
        override fun removeRegion(id: Long) {}
    }

    /**
     * Resolves a binding, untagged by default, and casts it with Class.cast, which throws a
     * ClassCastException when the binding is of another type.
     */
    private fun <T : Any> get(type: KClass<T>, tag: Any = Unit): T =
        type.java.cast(e0_2.g(AppComponent.resolver().resolve(type, tag, FactoryDefinition())))

    /**
     * Parses a condition set from its JSON form; with the default Json configuration, an unknown
     * key makes decoding fail.
     */
    private fun conditions(json: String) = Json.decodeFromString(ConditionSet.serializer(), json)

    @Test
    fun theLocationPermissionsConditionAnswersAndTheContentsRegionsBecomeGeofences() {
        val app = RuntimeEnvironment.getApplication()
        (AppComponent.graph as LocaleManager).serviceContainer.bind(RegionRouter::class, ComponentScope.SINGLETON, Unit) { _, _ -> router }
        val permitted = conditions("""{"conditions":[{"key":"Core.Location.Permissions"}]}""")
        val evaluator = get(ConditionSetEvaluator::class)
        // Robolectric grants no permissions by default, so the condition starts out false.
        assertFalse(evaluator.isSatisfied(permitted))

        // the content's location recipe: its regions reach the geofences only once the location
        // may be read
        runBlocking { get(LocationRecipe::class, "recipe").apply(File("stubs/example-data/content/demo-2026/location")) }
        // Nothing reaches the router while the location permission is missing.
        assertEquals(emptyList<List<Region>>(), loaded)

        // granted, as the activity finds on its next resume
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        get(PermissionManager::class).updatePermissions(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        assertTrue(evaluator.isSatisfied(permitted))
        // The flow's first value must be true; withTimeout fails the test after 10 s instead of
        // letting it hang.
        assertTrue(runBlocking { withTimeout(10_000) { evaluator.observeSatisfied(permitted).first() } })

        // the region condition, resolved anew as each evaluation of the content resolves it, finds
        // the device inside region 1 once the listener has measured the distances on its scope (the
        // app's one single-thread scope, where the app's start may still be busy: up to 30 s)
        val inside = { id: Int -> get(JsonConditionParser::class, LocationRegionCondition.key).evaluate(buildJsonObject { put("region", id); put("inside", true) }) }
        // A pass runs the queued main-thread work and then waits 25 ms, but only while region 1 is
        // not yet reported as inside.
        repeat(1200) { if (!inside(1)) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        // The regions are loaded once, in a single call that holds both regions.
        assertEquals(listOf(listOf(1, 2)), loaded.map { regions -> regions.map { it.id } })
        assertTrue(inside(1))
        // The same fixed location must not count as inside region 2.
        assertFalse(inside(2))

        // Play services reports leaving region 1 to the geofence client's pending intent: the app's
        // receiver (declared in the manifest) hands it to the region listener
        val geofence = Geofence.Builder().setRequestId("1").setTransitionTypes(3)
            .setCircularRegion(52.3731, 4.8926, 150f).setExpirationDuration(Geofence.NEVER_EXPIRE).build()
        // The geofence is written to a parcel, and the parcel's raw bytes are sent as the one byte
        // array in the list extra.
        val parcel = Parcel.obtain().also { (geofence as Parcelable).writeToParcel(it, 0) }
        // setClass makes the intent explicit, so it reaches the receiver directly; transition 2 is
        // the exit transition.
        app.sendBroadcast(Intent("com.allevan.app.ACTION_GEOFENCE_EVENT").setClass(app, GeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", 2)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall())))
        // Waits the other way: up to 1200 passes until region 1 no longer counts as inside.
        repeat(1200) { if (inside(1)) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        assertFalse(inside(1))
    }

    @Test
    fun theContentsCarrierConditionReadsTheSimOperator() {
        val telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)
        shadowOf(telephony).setSimOperatorName("Acme Mobile")
        val evaluator = get(ConditionSetEvaluator::class)

        // The parameter differs from the operator name only in letter case and is still satisfied,
        // so the comparison ignores case, while a different name is not satisfied.
        assertTrue(evaluator.isSatisfied(conditions("""{"conditions":[{"key":"Core.Carrier","params":{"carrier":"acme mobile"}}]}""")))
        assertFalse(evaluator.isSatisfied(conditions("""{"conditions":[{"key":"Core.Carrier","params":{"carrier":"Other"}}]}""")))
    }
}
