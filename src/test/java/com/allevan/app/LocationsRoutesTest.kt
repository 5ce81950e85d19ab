/*
 * Starts the real app, completes the login page and opens the Locations tab. It then reads the
 * list rows, opens the third place's detail and saves that place. A my-locations deep link
 * delivered through newIntent must show a favourites list with the saved place first. The polling
 * helpers until and shown come from PelvaliaApp's companion; names and shownOnceBuilt wrap them
 * for RecyclerView rows and for fragments.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.bindings.SessionHolder
import app.location.detail.LocationDetailFragment
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.app.PelvaliaApp.Companion.until
import locations.LocationListFragment
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The content's Maps recipe from the app's start: the Locations tab lists the content's places by
 * name, a tapped one shows its detail, and a place saved there shows first in My Locations.
 */
@RunWith(RobolectricTestRunner::class)
class LocationsRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theLocationsTabListsTheContentsPlacesAndASavedOneShowsInMyLocations() {
        // Cleared first so that a root left by an earlier test in the same process is not reused.
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shownOnceBuilt<OnboardingFragment>(activity).single().setPage("calrerel-login", true)
        val tabBar = shownOnceBuilt<TabBarFragment>(activity).single()
        val menu = tabBar.binding.bottomNavigation.menu
        // single throws unless exactly one menu item is titled Locations.
        tabBar.onMenuItemSelected((0 until menu.size()).map(menu::getItem).single { it.title.toString() == "Locations" })
        val list = shownOnceBuilt<LocationListFragment>(activity).single()
        // Each row's text is the place name, a newline, then its subtitle; three rows are awaited
        // before the rows are read.
        assertEquals(listOf("Main stage\nConcerts", "Barn\nWorkshops", "Food court\nStreet food"), names(list.rows, 3))

        // Index 2 is the third row, the food court, so the detail below must show that place.
        list.rows.getChildAt(2).performClick()
        val detail = shownOnceBuilt<LocationDetailFragment>(activity).single()
        // Every app bar child is cast to TextView: name, subtitle and the save toggle, in that
        // order.
        val header = (0 until detail.binding.appBar.childCount).map { detail.binding.appBar.getChildAt(it) as TextView }
        // The texts are filled in after the fragment appears, so a non-empty last text marks the
        // header as bound.
        until { header.last().text.isNotEmpty() }
        assertEquals(listOf("Food court", "Street food", "Save place"), header.map { it.text.toString() })
        header[2].performClick()
        // The toggle's text changes once the place is saved; waiting for it keeps the deep link
        // below from racing the save.
        until { header[2].text.toString() == "Remove place" }

        // newIntent delivers the link to the running activity, as a tapped link would while the
        // app is open.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/my-locations")))
        // Only the favourites list carries a favoriteConfig, which tells it apart from the
        // Locations tab's list; the lookup is polled until such a list is shown.
        val mine = until { shown(activity.supportFragmentManager).filterIsInstance<LocationListFragment>().singleOrNull { it.layoutData.favoriteConfig != null } }
        // (the favourites mode lists the saved places first)
        assertEquals("Food court\nStreet food", names(mine.rows, 3).first())
        // The saved row's second child is its toggle, which already shows the saved state.
        assertEquals("Remove place", ((mine.rows.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString())
    }

    /**
     * Waits for at least count laid-out rows, then returns the first text of every row, which can
     * be more than count texts.
     */
    private fun names(rows: RecyclerView, count: Int): List<String> {
        until { rows.childCount >= count }
        return (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
    }

    private inline fun <reified T : Fragment> shownOnceBuilt(activity: MainActivity): List<T> =
        until { shown(activity.supportFragmentManager).filterIsInstance<T>().takeIf { it.isNotEmpty() } }
}
