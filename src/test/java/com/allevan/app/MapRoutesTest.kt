/*
 * Starts the real app and waits for the onboarding, then sends the map deep link through newIntent
 * and expects one pin per content location, in content order. Tapping the second pin opens that
 * location's detail in a bottom sheet and selects the pin. Two back presses follow: the first
 * hides the sheet and unselects the pin, the second removes the map. There are two kinds of wait:
 * shownOnceBuilt sleeps in real time for work built off the main thread, while settle advances the
 * main looper's clock so that the sheet's animation can finish.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.bindings.SessionHolder
import app.location.detail.LocationDetailFragment
import com.allevan.app.PelvaliaApp.Companion.shown
import com.google.android.material.bottomsheet.BottomSheetBehavior
import geomap.ui.GeoMapFragment
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The content's map link opens the map from the app's start; a tapped pin opens its location's
 * detail in the sheet over the map, which back hides.
 */
@RunWith(RobolectricTestRunner::class)
class MapRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theMapLinkShowsAPinPerLocationAndATappedPinOpensItsDetail() {
        // the session state is static: other tests leave their roots in it
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Exactly one onboarding fragment must be shown before the link is sent.
        assertEquals(1, shownOnceBuilt<OnboardingFragment>(controller).size)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/map")))
        val map = shownOnceBuilt<GeoMapFragment>(controller).single()
        // Each marker is a TextView whose text up to the first newline is its location's name.
        val pins = (0 until map.markers.childCount).map { (map.markers.getChildAt(it) as TextView).text.toString().substringBefore("\n") }
        assertEquals(listOf("Main stage", "Barn", "Food court"), pins)

        // Index 1 is the second pin, so the detail must show the second location.
        map.markers.getChildAt(1).performClick()
        val detail = shownOnceBuilt<LocationDetailFragment>(controller).single()
        // the content's name of the pin's location
        assertEquals("Barn", (detail.binding.appBar.getChildAt(0) as TextView).text.toString())
        // Once it settles, the sheet is collapsed, not expanded.
        settle { map.bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED }
        assertEquals(true, map.markers.getChildAt(1).isSelected)

        // back hides the sheet over the map, which unselects the pin; back again leaves the map
        controller.get().onBackPressedDispatcher.onBackPressed()
        settle { map.bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN && !map.markers.getChildAt(1).isSelected }
        // After the first back press the map is still added; only the sheet was hidden.
        assertEquals(true, map.isAdded)
        controller.get().onBackPressedDispatcher.onBackPressed()
        settle { !map.isAdded }
    }

    /** Idles the main looper, its clock moving on (the sheet's settling runs by it), until [done]. */
    private fun settle(done: () -> Boolean) {
        // Up to 200 steps of 50 ms of looper time, 10 s in all, with no real sleep, since the
        // sheet's settling waits only on the looper's clock.
        repeat(200) {
            if (done()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("not reached")
    }

    /**
     * Same polling as in the other route tests, but it takes the controller and calls get() on
     * each pass to reach the activity.
     */
    private inline fun <reified T : Fragment> shownOnceBuilt(controller: ActivityController<MainActivity>): List<T> {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            shown(controller.get().supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }
}
