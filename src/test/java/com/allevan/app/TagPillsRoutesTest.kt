/*
 * Opens an activity's detail from the Activities tab and checks how its tags render. The tab is
 * found by title rather than position. The list is polled until it has at least two rows, and the
 * second row is clicked. The detail's tags view holds a RecyclerView of pill cards, whose text,
 * stroke colour and text colour are compared with ColorNode's default colours. waitFor bridges the
 * asynchronous loading by idling the main looper between checks.
 */
package com.allevan.app

import activities2.ActivitiesListFragment
import activitydetail.ActivityDetailFragment
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.di.bindings.SessionHolder
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import com.allevan.lorroren.color.ColorNode
import com.google.android.material.card.MaterialCardView
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A tapped activity's detail shows the activity's tags from the content as pills: the real app,
 * the content's login page done, the Activities tab, then the second activity's row.
 */
@RunWith(RobolectricTestRunner::class)
class TagPillsRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theDetailShowsTheActivitysTagsAsColouredPills() {
        SessionHolder.sessionState.value = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shownOnceBuilt<OnboardingFragment>(activity).single().setPage("calrerel-login", true)
        val tabBar = shownOnceBuilt<TabBarFragment>(activity).single()
        val menu = tabBar.binding.bottomNavigation.menu
        // single throws if no tab or more than one is titled Activities, so a renamed tab fails
        // here and not at a later cast.
        tabBar.onMenuItemSelected((0 until menu.size()).map(menu::getItem).single { it.title.toString() == "Activities" })
        val rows = shownOnceBuilt<ActivitiesListFragment>(activity).single().recyclerView
        // At least two rows are needed because the click below targets index 1.
        waitFor { rows.childCount >= 2 }

        (rows.getChildAt(1) as ViewGroup).performClick()

        val detail = shownOnceBuilt<ActivityDetailFragment>(activity).single()
        // The tags view's first child must be the pills' RecyclerView; if the layout changes, this
        // cast and the card casts below throw ClassCastException.
        val pills = detail.tags.getChildAt(0) as RecyclerView
        waitFor { pills.childCount >= 1 }
        // the event database's activity 2 has the one tag "workshop"; the theme sets no pill colours
        assertEquals(1, pills.childCount)
        val pill = pills.getChildAt(0) as MaterialCardView
        assertEquals("workshop", (pill.getChildAt(0) as AppCompatTextView).text.toString())
        val defaults = ColorNode.defaultColors()
        // strokeColor and currentTextColor are ARGB ints, hence toArgb on the default colours
        // before comparing.
        assertEquals(defaults.border.colorInt.toArgb(), pill.strokeColor)
        assertEquals(defaults.label.colorInt.toArgb(), (pill.getChildAt(0) as AppCompatTextView).currentTextColor)
    }

    /**
     * Polls done up to 500 times, idling the main looper and sleeping 20 ms between tries, so it
     * gives up after about 10 seconds. It does not fail on its own; the assertions that follow
     * report the timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
