/*
 * Launches the real MainActivity, waits for onboarding, then delivers view intents for two content
 * links through newIntent and waits for the fragment each one shows. textsOnceShown walks the
 * fragment's view tree depth first, collecting TextView texts, and polls until the filter keeps at
 * least one. shownOnceBuilt polls the fragment manager the same way. Both idle the main looper and
 * sleep 20 ms per attempt, with a bounded number of attempts.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.bindings.SessionHolder
import com.allevan.app.PelvaliaApp.Companion.shown
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import performerlist.PerformersListFragment
import widgetcollection.WidgetCollectionFragment

/**
 * Screens that the bundled content opens only by its links, from the app's start: the real
 * KibaApplication and MainActivity, then app://links/performers, the content's performers, and
 * app://links/home, the content's home widgets.
 */
@RunWith(RobolectricTestRunner::class)
class ContentLinksRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun thePerformersAndHomeLinksOfTheContentShowTheirItems() {
        // the session state is static: other tests leave their roots in it
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, shownOnceBuilt<OnboardingFragment>(controller).size)

        // the rows (a performer's name over its subtitle) come once the list has read the event database
        val list = shownFromLink<PerformersListFragment>(controller, "performers")
        // Only texts with a line break are kept, which picks out the two-line performer rows in
        // their order.
        assertEquals(listOf("The Lanterns\nFolk band", "Mira Okafor\nPotter"), textsOnceShown(list) { "\n" in it })
        // the second widget shows only to a registered attendee
        val home = shownFromLink<WidgetCollectionFragment>(controller, "home")
        // Of the home texts starting with Welcome or Your, only the welcome one is expected,
        // because no attendee is registered.
        assertEquals(listOf("Welcome to the festival"), textsOnceShown(home) { it.startsWith("Welcome") || it.startsWith("Your") })
    }

    private inline fun <reified T : Fragment> shownFromLink(controller: ActivityController<MainActivity>, name: String): T {
        // newIntent hands the intent to the running activity, so the same MainActivity opens each
        // link.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/$name")))
        return shownOnceBuilt<T>(controller).single()
    }

    // The texts of the screen's views that [keep] keeps, once there are any.
    private fun textsOnceShown(screen: Fragment, keep: (String) -> Boolean): List<String> {
        // Recurses through children in index order, so texts come out in view-tree order. Views
        // that are neither TextView nor ViewGroup add nothing.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        var shown = emptyList<String>()
        for (attempt in 0 until 200) {
            ShadowLooper.idleMainLooper()
            shown = texts(screen.requireView()).filter(keep)
            // Stops at the first non-empty result, so texts that appear later aren't waited for.
            // After 200 tries the last, possibly empty, list is returned.
            if (shown.isNotEmpty()) break
            Thread.sleep(20)
        }
        return shown
    }

    private inline fun <reified T : Fragment> shownOnceBuilt(controller: ActivityController<MainActivity>): List<T> {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            // Because repeat's lambda is inlined, this return leaves shownOnceBuilt itself, ending
            // the wait as soon as a T is shown.
            shown(controller.get().supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        // After 500 tries an empty list comes back, and the callers' single() fails on it.
        return emptyList()
    }
}
