/*
 * Completes the login page, waits for the tab bar and its default Schedule list, taps the first
 * item row and checks the detail's id, title, time and stage. Each step waits by polling, because
 * the rows and the detail's text fill in after the fragments are shown.
 */
package com.allevan.app

import android.view.ViewGroup
import app.di.bindings.SessionHolder
import app.schedule.collect.ScheduleListFragment
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFragment
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A schedule item's detail opens from the app's start: the real KibaApplication and MainActivity,
 * the content's login page done, the Schedule tab (the tab bar's default), then a tapped item row.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleItemDetailRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aTappedItemOfTheScheduleTabOpensItsDetail() {
        SessionHolder.sessionState.value = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shownOnceBuilt<OnboardingFragment>(activity).single().setPage("calrerel-login", true)
        // The tab bar has to appear first; the schedule list is one of its tabs.
        shownOnceBuilt<TabBarFragment>(activity).single()
        val rows = shownOnceBuilt<ScheduleListFragment>(activity).single().recyclerView
        // At least two children means the day header and its first item are laid out; the loop
        // only idles until then.
        repeat(500) {
            if (rows.childCount >= 2) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // the first day's header, then its item
        (rows.getChildAt(1) as ViewGroup).performClick()

        val detail = shownOnceBuilt<ScheduleItemDetailFragment>(activity).single()
        // The id comes from the layout data the route passes in, so it is known before the item's
        // text loads.
        assertEquals(11L, detail.layoutData.id)
        // The title is filled after the item loads from the event database, so the test waits for
        // it.
        repeat(500) {
            if (detail.binding.detailTitle.text.isNotEmpty()) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // the event database's item 11 at its time slot on its stage
        assertEquals("Pottery workshop", detail.binding.detailTitle.text.toString())
        // The day, then the start and end time with an en dash, separated by a middle dot.
        assertEquals("Sat 4 Jul · 10:00–12:00", detail.binding.detailScheduleItemView.time.text.toString())
        assertEquals("Barn", detail.binding.detailScheduleItemView.stage.text.toString())
    }
}
