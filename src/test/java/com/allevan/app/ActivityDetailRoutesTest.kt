/*
 * Drives the real MainActivity from launch through onboarding and the Activities tab to a clicked
 * row. It then waits for the detail fragment's title and schedule rows to fill, checks their
 * texts, and presses back. Each wait idles the main looper in 20 ms steps, up to 500 times,
 * because the screens load their data asynchronously.
 */
package com.allevan.app

import activities2.ActivitiesListFragment
import activitydetail.ActivityDetailFragment
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di.bindings.SessionHolder
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * An activity's detail opens from the app's start: the real KibaApplication and MainActivity, the
 * content's login page done, the Activities tab, then a tapped activity row (CardClickAction), which
 * shows the activity and its schedule items; back returns to the list.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityDetailRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aTappedActivityOfTheActivitiesTabOpensItsDetailAndBackReturns() {
        // The session state is static, so it is cleared before the activity starts; otherwise
        // another test's session would change what the app shows.
        SessionHolder.sessionState.value = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shownOnceBuilt<OnboardingFragment>(activity).single().setPage("calrerel-login", true)
        val tabBar = shownOnceBuilt<TabBarFragment>(activity).single()
        val menu = tabBar.binding.bottomNavigation.menu
        // The item is picked by its title; single fails unless exactly one item has that title.
        tabBar.onMenuItemSelected((0 until menu.size()).map(menu::getItem).single { it.title.toString() == "Activities" })
        val rows = shownOnceBuilt<ActivitiesListFragment>(activity).single().recyclerView
        repeat(500) {
            // return@repeat leaves only this iteration. The later ones each find the condition met
            // and return at once, without idling or sleeping.
            if (rows.childCount >= 2) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        (rows.getChildAt(1) as ViewGroup).performClick()

        val detail = shownOnceBuilt<ActivityDetailFragment>(activity).single()
        assertEquals(2L, detail.layoutData.id)
        repeat(500) {
            if (detail.titleView.text.isNotEmpty() && detail.scheduleItems.childCount > 0) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // the event database's activity 2
        assertEquals("Pottery workshop", detail.titleView.text.toString())
        // its schedule item (activityId 2) at its time slot and stage
        assertEquals("Pottery workshop\nSat 4 Jul · 10:00–12:00 · Barn", (detail.scheduleItems.getChildAt(0) as android.widget.TextView).text.toString())

        // back returns to the list
        @Suppress("DEPRECATION") activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        // shown lists the fragments currently shown. After back, the detail must be gone and
        // exactly one list shown again.
        assertEquals(emptyList<Fragment>(), shown(activity.supportFragmentManager).filterIsInstance<ActivityDetailFragment>())
        assertEquals(1, shown(activity.supportFragmentManager).filterIsInstance<ActivitiesListFragment>().size)
    }
}
