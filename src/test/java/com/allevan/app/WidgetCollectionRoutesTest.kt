package com.allevan.app

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.bindings.SessionHolder
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import widgetcollection.WidgetCollectionFragment

/**
 * The home screen opens from the app's start: the real KibaApplication and MainActivity, then the
 * bundled content's deep link app://links/home, the content's "home" widget collection.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetCollectionRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theHomeLinkOfTheContentShowsTheHomeWidgetCollection() {
        // the session state is static: other tests leave their roots in it
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, shownOnceBuilt<OnboardingFragment>(controller).size)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/home")))
        val home = shownOnceBuilt<WidgetCollectionFragment>(controller).single()
        fun texts(view: android.view.View): List<String> = when (view) {
            is android.widget.TextView -> listOf(view.text.toString())
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // the widgets come once the collection's configuration is read; the second one shows only
        // to a registered attendee
        var shown = emptyList<String>()
        for (attempt in 0 until 200) {
            ShadowLooper.idleMainLooper()
            shown = texts(home.requireView())
            if ("Welcome to the festival" in shown) break
            Thread.sleep(20)
        }
        assertEquals(listOf("Welcome to the festival", "Festival"), shown.filter { it.isNotEmpty() })
    }

    private inline fun <reified T : Fragment> shownOnceBuilt(controller: ActivityController<MainActivity>): List<T> {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            shown(controller.get().supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }

    private fun shown(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
