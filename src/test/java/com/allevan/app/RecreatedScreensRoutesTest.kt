/*
 * Runs the main activity under Robolectric from an empty session through login, onboarding, the
 * tab bar, an activity's detail and several screens opened from links. It then checks that the
 * shown screens still hold their layout data, first after the activity is recreated and then in a
 * new activity built from the saved state. The final assertions depend on which screens were
 * opened earlier and in what order, so the steps cannot be reordered freely.
 */
package com.allevan.app

import accountdeletion.AccountDeletionFragment
import activities2.ActivitiesListFragment
import activitydetail.ActivityDetailFragment
import android.os.Bundle
import android.view.ViewGroup
import app.di.bindings.SessionHolder
import app.di.get
import app.installation.LocalStorageResolver
import app.location.detail.LocationDetailFragment
import app.onboarding.CalrerelLoginFragment
import app.tabbar2.TabBarFragment
import badges.BadgesFragment
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.app.PelvaliaApp.Companion.shownFromLink
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import com.allevan.app.PelvaliaApp.Companion.until
import di.AppComponent
import elvetix.ElvetixFragment
import eventpass.EventPassFragment
import geomap.ui.GeoMapFragment
import inboxui.InboxFragment
import locations.LocationListFragment
import micrositeui.MicrositeFragment
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.storageOf
import tickets.ui.TicketsScanFragment

/**
 * The screens from the app's start, created again from the activity's saved state as the system
 * does after a rotation or once the process was stopped: each through its empty constructor, with
 * the layout data that the content gave it.
 */
@RunWith(RobolectricTestRunner::class)
class RecreatedScreensRoutesTest {
    companion object {
        /**
         * Installs the in-memory key store once, before any test in the class builds the activity.
         */
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theShownScreensAreCreatedAgainWithTheirLayoutData() {
        // A null session makes the app start on the login screen, which the next lines expect
        // exactly once.
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shownOnceBuilt<CalrerelLoginFragment>(controller).single()
        // (a rotation: the activity is created again from its saved state)
        controller.recreate()
        // The recreated login screen must still carry the API URL from its layout data.
        assertEquals("http://localhost:8080/calrerel/", shownOnceBuilt<CalrerelLoginFragment>(controller).single().layoutData.apiUrl)

        // Stores member m-1 as logged in before onboarding moves to its login page, after which
        // the tab bar is expected.
        storageOf(AppComponent.get().get<LocalStorageResolver>().preferences).loggedIn().set("m-1")
        shownOnceBuilt<OnboardingFragment>(controller).single().setPage("calrerel-login", true)
        val tabBar = shownOnceBuilt<TabBarFragment>(controller).single()
        val menu = tabBar.binding.bottomNavigation.menu
        // Selects the menu item titled "Activities"; single fails if no item or several items have
        // that title.
        tabBar.onMenuItemSelected((0 until menu.size()).map(menu::getItem).single { it.title.toString() == "Activities" })
        val rows = shownOnceBuilt<ActivitiesListFragment>(controller).single().recyclerView
        // Waits for at least two rows, because the row at index 1 is clicked next.
        until { rows.childCount >= 2 }
        (rows.getChildAt(1) as ViewGroup).performClick()
        shownOnceBuilt<ActivityDetailFragment>(controller).single()
        // Each link must show exactly one screen of its type, checked by the list's size.
        for (screen in listOf(
            shownFromLink<LocationListFragment>(controller, "my-locations"), shownFromLink<TicketsScanFragment>(controller, "tickets"),
            shownFromLink<BadgesFragment>(controller, "badges"), shownFromLink<EventPassFragment>(controller, "event-pass"),
            shownFromLink<ElvetixFragment>(controller, "check-in"), shownFromLink<InboxFragment>(controller, "inbox"),
            shownFromLink<AccountDeletionFragment>(controller, "delete-account"),
        )) assertEquals(1, screen.size)
        shownFromLink<MicrositeFragment>(controller, "microsite").single()
        // Clicking the map's second marker opens the location detail that the next line expects.
        shownFromLink<GeoMapFragment>(controller, "map").single().markers.getChildAt(1).performClick()
        shownOnceBuilt<LocationDetailFragment>(controller).single()

        // (as once the process stopped: a new activity is created from the saved state)
        val again = Robolectric.buildActivity(MainActivity::class.java).create(Bundle().also(controller::saveInstanceState)).get()
        val map = shown(again.supportFragmentManager).filterIsInstance<GeoMapFragment>().single()
        // Compares the title, the initial center and the bounds, each formatted as a string.
        assertEquals(listOf("Festival map", "48.858,2.353", "48.85,2.34 48.87,2.37"), map.layoutData.run {
            listOf(title, mapSettings.initial.center.run { "$latitude,$longitude" }, mapSettings.bounds.run { "${southwest.latitude},${southwest.longitude} ${northeast.latitude},${northeast.longitude}" })
        })
        assertEquals("barn", shown(again.supportFragmentManager).filterIsInstance<LocationDetailFragment>().single().layoutData.id)
        // Popping the location detail must leave the microsite screen shown, with its URL intact.
        again.supportFragmentManager.popBackStackImmediate()
        assertEquals("http://localhost:8080/files/microsite/index.html", shown(again.supportFragmentManager).filterIsInstance<MicrositeFragment>().single().layoutData.url)
    }
}
