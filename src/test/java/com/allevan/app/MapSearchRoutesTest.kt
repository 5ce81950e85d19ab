/*
 * Drives the real main activity through a deep link to the content's map, swaps in a copy of that
 * map whose search is the route read from the bundled content's link config, and checks that a tap
 * on its search button leads to the search screen. The copy goes into the linked map's own
 * container through that map's parent manager, so the tap navigates through the same host. The
 * local waitFor polls the main looper until a lookup gives a value, and fails after about 500
 * tries.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import android.view.View
import app.di.bindings.SessionHolder
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.lorroren.navigation.route.Route
import com.allevan.maps.geomap.GeoMapLayoutData
import geomap.ui.GeoMapFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import search.SearchFragment
import java.io.File
import java.util.concurrent.TimeUnit

/** The search button of a map with a search: a tap opens the search's route. */
@RunWith(RobolectricTestRunner::class)
class MapSearchRoutesTest {
    /**
     * Runs once before the class's tests and before any activity is built, so the app's start
     * finds a keystore in the JVM.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theSearchButtonOfAMapWithASearchOpensItsRoute() {
        // Reset first because the session holder is static and may still hold a root from an
        // earlier test in the same JVM.
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/map")))
        val linked = waitFor { shown(controller.get().supportFragmentManager).filterIsInstance<GeoMapFragment>().firstOrNull() }

        // the content's map has no search; the same map with the content's search link as its search
        val links = Json.parseToJsonElement(File("stubs/example-data/content/demo-2026/links/config.json").readText())
        // The decoder uses ignoreUnknownKeys so extra fields in the link don't fail the Route
        // deserialization; a missing routeLinks or search entry throws on the !!.
        val route = Json { ignoreUnknownKeys = true }.decodeFromJsonElement(Route.serializer(), links.jsonObject["routeLinks"]!!.jsonObject["search"]!!)
        // Copies every field of the linked layout data in constructor order, except the search,
        // which becomes the decoded route.
        val data = linked.layoutData.run { GeoMapLayoutData(geoJson, GeoMapLayoutData.Search(route), title, color, showMyLocation, filtering, featureInfo, analytics, redirectionHash, subtitle, mapSettings) }
        val map = GeoMapFragment(data)
        // in the linked map's place, under its navigation controller
        linked.parentFragmentManager.beginTransaction().replace(linked.id, map).commitNow()
        // The search button is the binding's resetButton, and it must be visible before it is
        // tapped.
        assertEquals(View.VISIBLE, map.viewBinding.resetButton.visibility)

        // the button drops taps within a second of the last one (the device clock starts at 0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        map.viewBinding.resetButton.performClick()
        // Passes once a SearchFragment is among the shown fragments; waitFor throws if it never
        // appears.
        waitFor { shown(controller.get().supportFragmentManager).filterIsInstance<SearchFragment>().firstOrNull() }
    }

    /**
     * Polls up to 500 times: it runs the main looper's due tasks, returns the first non-null
     * value, and otherwise sleeps 20 ms, so it waits about ten seconds at most before failing with
     * an AssertionError.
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
