/*
 * Starts the real MainActivity, completes onboarding, switches to the Activities tab and works the
 * list's filtering bar. The first chip opens the selector dialog and the option at row 2 is
 * tapped. The test then checks the list rows, the option's check mark, the chip's selected state
 * and the last analytics event. The dialog is closed and reopened to see the choice kept, and
 * Clear restores both rows. Every tap first advances the main looper's clock; waits poll it in 20
 * ms steps.
 */
package com.allevan.app

import activities2.ActivitiesListFragment
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.bindings.SessionHolder
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import filterselector.FragmentDelegate
import filterselector.OptionCheckView
import java.time.Duration
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The Activities tab's filtering from the app's start: the content's filteringInfo gives the list a
 * filtering bar (its "Kind" chip), the chip opens the filter selector (the filter's title and its
 * options with check marks), a chosen option narrows the list and marks the chip and stays chosen
 * when the selector opens again, Clear shows every activity again.
 */
@RunWith(RobolectricTestRunner::class)
class FilteringRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aChosenOptionOfTheActivitiesFilteringBarNarrowsTheListUntilCleared() {
        SessionHolder.sessionState.value = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shownOnceBuilt<OnboardingFragment>(activity).single().setPage("calrerel-login", true)
        val tabBar = shownOnceBuilt<TabBarFragment>(activity).single()
        val menu = tabBar.binding.bottomNavigation.menu
        tabBar.onMenuItemSelected((0 until menu.size()).map(menu::getItem).single { it.title.toString() == "Activities" })
        val list = shownOnceBuilt<ActivitiesListFragment>(activity).single()
        // Two rows are the whole unfiltered list, and the test compares against this count after
        // Clear.
        awaitRows(list.recyclerView, 2)

        val chip = list.filteringBar.chips.getChildAt(0) as TextView
        // The chip's label is the filter's title followed by a marker character, and only one chip
        // exists.
        assertEquals(listOf("Kind \u25BE"), chipTexts(list))
        assertFalse(chip.isSelected)

        tap(chip)
        // getLatestDialog returns the dialog shown last, here the selector the chip opened; the
        // cast fails if it's another kind of dialog.
        val selector = ShadowDialog.getLatestDialog() as FragmentDelegate
        val options = selector.findViewById<RecyclerView>(com.allevan.lorroren.R.id.filter_selector_options)!!
        settle()
        // Row 0 of the options list is the filter's title, so options start at row 1 and row 2 is
        // the second option.
        assertEquals("Kind", (options.getChildAt(0) as TextView).text.toString())
        val workshops = options.getChildAt(2) as OptionCheckView
        assertEquals("Workshops", workshops.binding.optionTitle.text.toString())
        assertFalse(workshops.isChecked)

        tap(workshops)
        // Waits until exactly one row is left; awaitRows then settles so the row views are bound
        // before titles are read.
        awaitRows(list.recyclerView, 1)
        assertEquals(listOf("Pottery workshop"), rowTitles(list.recyclerView))
        assertTrue((options.getChildAt(2) as OptionCheckView).isChecked)
        assertTrue((list.filteringBar.chips.getChildAt(0) as TextView).isSelected)
        // reported as the option's tap
        val event = com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.last()
        assertEquals("filter_select", event.name)
        assertEquals("Workshops", event.params.getString("option_label"))

        // the choice stays with the list: closed and opened again, the selector shows it checked
        tap(selector.findViewById(com.allevan.lorroren.R.id.filter_selector_close)!!)
        // Closing dismisses the dialog without clearing the choice; the checks below rely on that.
        assertFalse(selector.isShowing)
        tap(list.filteringBar.chips.getChildAt(0))
        val reopened = ShadowDialog.getLatestDialog() as FragmentDelegate
        val reopenedOptions = reopened.findViewById<RecyclerView>(com.allevan.lorroren.R.id.filter_selector_options)!!
        settle()
        // The reopened dialog shows row 2 checked, taken from the choice the list kept.
        assertTrue((reopenedOptions.getChildAt(2) as OptionCheckView).isChecked)

        tap(reopened.findViewById(com.allevan.lorroren.R.id.filter_selector_clear)!!)
        awaitRows(list.recyclerView, 2)
        // After Clear, both the option's check and the chip's selection are gone.
        assertFalse((reopenedOptions.getChildAt(2) as OptionCheckView).isChecked)
        assertFalse((list.filteringBar.chips.getChildAt(0) as TextView).isSelected)
    }

    private fun chipTexts(list: ActivitiesListFragment) =
        (0 until list.filteringBar.chips.childCount).map { (list.filteringBar.chips.getChildAt(it) as TextView).text.toString() }

    private fun rowTitles(rows: RecyclerView) =
        (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }

    /** A tap after the debounce interval of the view's last one. */
    private fun tap(view: android.view.View) {
        // idleFor moves the looper's clock forward and runs tasks due within it. Two seconds pass
        // on that clock while little real time does, and settle then runs what the click posted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        settle()
    }

    /**
     * Ten rounds of idling and 20 ms sleeps, about 200 ms in all, to let posted work and async
     * loads finish; it waits for nothing specific.
     */
    private fun settle() = repeat(10) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }

    private fun awaitRows(rows: RecyclerView, count: Int) {
        repeat(500) {
            // Returns once the row count equals count exactly, not at least. After 500 tries it
            // goes on without failing, leaving a mismatch to the later assertions.
            if (rows.childCount == count) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        settle()
    }
}
