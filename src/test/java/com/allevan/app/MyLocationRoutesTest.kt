/*
 * Binds, before the activity is built, a region router stub that counts location requests, grants
 * fine location, and opens the content's map through a deep link. A copy of that map with
 * showMyLocation set to true is then added over it. Tapping the now visible my-location button
 * must call the stub's fetchData exactly once. The counter asked is the only state the stub and
 * the assertions share.
 */
package com.allevan.app

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import app.di.bindings.SessionHolder
import app.di.container.ComponentScope
import app.region.RegionRouter
import app.region.RouteCallback
import com.allevan.maps.geomap.GeoMapLayoutData
import di.AppComponent
import geomap.ui.GeoMapFragment
import kotlinx.coroutines.flow.Flow
import locale.LocaleManager
import location2.RegionSyncAction
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The map's my-location button: with the location permission granted, a tap asks the device's location. */
@RunWith(RobolectricTestRunner::class)
class MyLocationRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    /**
     * Counts fetchData calls; it starts at 0 for each test because JUnit creates a new instance
     * per test method.
     */
    private var asked = 0

    /**
     * Of this stub, only fetchData matters here; createRoute throws, and the other members do
     * nothing.
     */
    private val router = object : RegionRouter {
        // Returns a bare Location with provider test and bumps the counter on every call.
        override suspend fun fetchData(): Location = Location("test").also { asked++ }
        override fun createRoute(id: Long, callback: RouteCallback): Flow<*> = throw UnsupportedOperationException()
        override fun loadRegions(regions: List<com.allevan.core.location.recipe.Region>, onLoaded: Function0<Unit>?) {}
        override fun onResult(action: RegionSyncAction) {}
        override fun removeRegion(id: Long) {}
    }

    @Test
    fun aTapOnTheMyLocationButtonAsksTheDevicesLocation() {
        SessionHolder.sessionState.value = null
        (AppComponent.graph as LocaleManager).serviceContainer.bind(RegionRouter::class, ComponentScope.SINGLETON, Unit) { _, _ -> router }
        // Granted before the start so that the tap goes to the router and not to a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/map")))
        // Searches the top-level fragments and their direct children only, without the isAdded
        // filter that the shared shown helper applies.
        val linked = waitFor { controller.get().supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<GeoMapFragment>().firstOrNull() }

        // the content's map hides the button; the same map with it shown
        val data = linked.layoutData.run { GeoMapLayoutData(geoJson, search, title, color, true, filtering, featureInfo, analytics, redirectionHash, subtitle, mapSettings) }
        val map = GeoMapFragment(data)
        // The copy is added over the activity's content view and does not replace the linked map,
        // so both maps exist at once.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        // takeIf yields null while the button is not VISIBLE, which keeps waitFor polling.
        val button = waitFor { map.viewBinding.myCurrentLocationButton.takeIf { it.visibility == View.VISIBLE } }

        // the button drops taps within a second of the last one (the device clock starts at 0)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        button.performClick()
        // The wait ends at the first request, and the assertion then checks that the tap caused
        // exactly one.
        waitFor { asked.takeIf { it > 0 } }
        assertEquals(1, asked)
    }

    /**
     * Runs the main looper, checks, and sleeps 20 ms, up to 500 times; it returns the first
     * non-null value, or fails with an AssertionError.
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }
}
