package com.allevan.app

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.bindings.SessionHolder
import app.location.detail.LocationDetailFragment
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

/** The content's map link opens the map from the app's start; a tapped pin opens its location's detail. */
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
        assertEquals(1, shownOnceBuilt<OnboardingFragment>(controller).size)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/map")))
        val map = shownOnceBuilt<GeoMapFragment>(controller).single()
        val pins = (0 until map.markers.childCount).map { (map.markers.getChildAt(it) as TextView).text.toString().substringBefore("\n") }
        assertEquals(listOf("Main stage", "Barn"), pins)

        map.markers.getChildAt(1).performClick()
        assertEquals("barn", shownOnceBuilt<LocationDetailFragment>(controller).single().layoutData.id)
    }

    private inline fun <reified T : Fragment> shownOnceBuilt(controller: ActivityController<MainActivity>): List<T> {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            shown(controller.get().supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }

    private fun shown(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
