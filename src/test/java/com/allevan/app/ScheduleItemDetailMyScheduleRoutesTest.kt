/*
 * Builds the app, completes its login page and waits for the schedule list. It then pushes a
 * schedule item detail for item 11 through the Router with My Schedule editing labels. The row's
 * button must add the item, switch to "Remove", and open the reminders selector in a bottom sheet
 * on the first add. After that sheet is dismissed, removing and re-adding the item must not open
 * the reminders again. The state under test is the shared "MySchedule" favourites and whether the
 * reminders have already been offered.
 */
package com.allevan.app

import app.di.bindings.SessionHolder
import app.di.get
import app.schedule.collect.ScheduleListFragment
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFeature
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.RouteHandler
import com.allevan.lorroren.navigation.route.Router
import di.AppComponent
import favorites.MutableFavoriteIds
import kotlinx.serialization.json.Json
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import reminder.RemindersFragment
import ui.BottomSheetContainerFragment

/**
 * A schedule item's detail opened with My Schedule editing from the app's Schedule tab (the real
 * KibaApplication and MainActivity, the content's login page done): its row's button adds the item
 * to "MySchedule", then offers to remove it; the first add opens the reminders (the content's event
 * configuration names the feature link) in a bottom sheet, a later add does not open them again.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleItemDetailMyScheduleRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theDetailsMyScheduleButtonAddsTheItemThenOffersToRemoveItAndTheFirstAddOffersTheRemindersOnce() {
        SessionHolder.sessionState.value = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This shownOnceBuilt is the shared one from PelvaliaApp, which takes the activity instead
        // of a controller.
        shownOnceBuilt<OnboardingFragment>(activity).single().setPage("calrerel-login", true)
        val schedule = shownOnceBuilt<ScheduleListFragment>(activity).single()
        // Item 11, with the labels "Add" and "Remove" that the row's button shows for each state.
        val params = Json.parseToJsonElement(
            """{"id": 11, "analytics": {"screenName": "schedule"},
               "myScheduleEditingInfo": {"add": {"icon": "add", "accessibilityLabel": "Add"}, "remove": {"icon": "remove", "accessibilityLabel": "Remove"}}}"""
        )
        // Pushed from the schedule fragment, so the detail stacks on the Schedule tab.
        AppComponent.get().get<Router>().navigate(schedule, FeatureInfo(ScheduleItemDetailFeature.FEATURE_KEY, params), RouteHandler.PUSH)
        val row = shownOnceBuilt<ScheduleItemDetailFragment>(activity).single().binding.detailScheduleItemView
        val button = row.mySchedule
        // The button's text is set once the item loads. When it is already set, return@repeat only
        // skips that round, so the remaining rounds run without idling or sleeping.
        repeat(500) {
            if (button.text.isNotEmpty()) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("Add", button.text.toString())

        button.performClick()

        @Suppress("UNCHECKED_CAST")
        val mySchedule = AppComponent.get().get<MutableFavoriteIds<*>>("MySchedule") as MutableFavoriteIds<Long>
        repeat(500) {
            if (button.text.toString() == "Remove") return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(mySchedule.isFavorite(11L))
        assertEquals("Remove", button.text.toString())
        // The first add opens the reminders once. The sheet is dismissed so the later check starts
        // with no selector shown.
        val reminders = shownOnceBuilt<RemindersFragment>(activity).single()
        (reminders.parentFragment as BottomSheetContainerFragment).dismiss()

        // Remove and re-add are checked at once after each click, with no idling, so the
        // favourites change synchronously.
        button.performClick()
        assertEquals(false, mySchedule.isFavorite(11L))
        button.performClick()
        assertTrue(mySchedule.isFavorite(11L))
        // Returns empty only after all of its polling rounds, so this check waits the longest; it
        // shows that a later add does not reopen the reminders.
        assertEquals(emptyList<RemindersFragment>(), shownOnceBuilt<RemindersFragment>(activity))
    }
}
