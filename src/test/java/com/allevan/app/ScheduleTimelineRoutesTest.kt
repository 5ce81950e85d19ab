/*
 * Opens the timeline schedule by link and waits for its view to gain children. It checks the texts
 * in view order: the day's hours, the stage, the item and its time range. A tap on the item must
 * then open the detail for item 11. The polling helper returns an empty list if a screen never
 * appears, so a missing screen fails the assertions that follow.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.di.bindings.SessionHolder
import app.schedule.collect.ScheduleListFragment
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.app.PelvaliaApp.Companion.texts
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFragment
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * From the app's start (the real KibaApplication and MainActivity): app://links/timeline opens the
 * content's schedule whose view is the timeline, which shows the selected day's hours, its items'
 * stages and its items with their times; a tapped item opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleTimelineRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theTimelineScheduleShowsTheDaysItemsOnTheirStagesAndATappedItemOpensItsDetail() {
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, shownOnceBuilt<OnboardingFragment>(controller).size)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/timeline")))
        // last() takes the last of the schedule lists found, the one the link opened, and reads
        // its timeline view.
        val timeline = shownOnceBuilt<ScheduleListFragment>(controller).last().timeline
        repeat(500) {
            if (timeline.childCount > 0) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // the event's days are past: the last one, its hours, its item's stage and its item
        assertEquals(listOf("10:00 AM", "11:00 AM", "Barn", "Pottery workshop", "10:00 AM - 12:00 PM"), texts(timeline))
        // The item's view is the child whose first text is the title. single() fails if none or
        // several match.
        timeline.children.single { texts(it).firstOrNull() == "Pottery workshop" }.performClick()

        // The id is read from the detail's layout data, which the tap's route fills in.
        assertEquals(11L, shownOnceBuilt<ScheduleItemDetailFragment>(controller).single().layoutData.id)
    }

    /**
     * Polls up to 500 rounds for a shown fragment of type T and returns an empty list if none
     * appears.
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
