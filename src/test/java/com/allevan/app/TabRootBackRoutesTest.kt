/*
 * Reproduces a back press on the Activities tab's root after the activity was recreated beneath
 * the welcome card. The test logs in and marks the login page done. A pause and resume brings the
 * card, and the activity is recreated. The card's secondary button dismisses it, and the test
 * switches to the second tab. Back must then leave exactly one tab bar in the fragment manager and
 * finish the activity, so a duplicate bar stacked by the recreation would show up as a second
 * title list.
 */
package com.allevan.app

import activities2.ActivitiesListFragment
import app.di.bindings.SessionHolder
import app.di.get
import app.installation.LocalStorageResolver
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import di.AppComponent
import onboarding.OnboardingFragment
import onboardingui.MainActionCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import storage.storageOf

/**
 * Back on the Activities tab's root, from the app's start (the real KibaApplication and
 * MainActivity), after the session root was built again under the welcome card (the activity
 * recreated): one tab bar stays, and back leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
class TabRootBackRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun backOnTheActivitiesTabsRootLeavesOneTabBar() {
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        storageOf(AppComponent.get().get<LocalStorageResolver>().preferences).loggedIn().set("m-1")
        shownOnceBuilt<OnboardingFragment>(controller.get()).single().setPage("calrerel-login", true)
        shownOnceBuilt<TabBarFragment>(controller.get()).single()
        // the welcome card over the app at the next resume, and the activity recreated under it
        controller.pause().resume()
        shownOnceBuilt<MainActionCardView>(controller.get()).single()
        controller.recreate()
        shownOnceBuilt<MainActionCardView>(controller.get()).single().secondaryButton!!.performClick()
        val tabBar = shownOnceBuilt<TabBarFragment>(controller.get()).single()
        // Index 1 is the Activities tab in the Schedule, Activities, Locations, Tickets, More
        // order asserted below; the next line fails if a different list opened.
        tabBar.onMenuItemSelected(tabBar.binding.bottomNavigation.menu.getItem(1))
        shownOnceBuilt<ActivitiesListFragment>(controller.get()).single()

        @Suppress("DEPRECATION") controller.get().onBackPressed()
        // Lets work that the back press posted to the main looper run before the fragment manager
        // is read.
        ShadowLooper.idleMainLooper()
        // filterIsInstance keeps every TabBarFragment that shown reports, so two stacked bars
        // would give two title lists.
        val tabBars = shown(controller.get().supportFragmentManager).filterIsInstance<TabBarFragment>()
        // Comparing a list of lists checks the number of tab bars (one) and their titles in one
        // assertion.
        assertEquals(listOf(listOf("Schedule", "Activities", "Locations", "Tickets", "More")), tabBars.map { bar ->
            bar.binding.bottomNavigation.menu.let { menu -> (0 until menu.size()).map { menu.getItem(it).title.toString() } }
        })
        // isFinishing shows that back left the app instead of popping to another screen.
        assertTrue(controller.get().isFinishing)
    }
}
