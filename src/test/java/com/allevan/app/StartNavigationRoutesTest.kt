package com.allevan.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.bindings.SessionHolder
import app.di.get
import app.installation.LocalStorageResolver
import app.onboarding.CalrerelLoginFragment
import app.tabbar2.TabBarFragment
import app.editorial.EditorialPageFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import di.AppComponent
import featurekit.FeatureErrors
import onboarding.OnboardingFragment
import onboardingui.MainActionCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import performerlist.PerformersListFragment
import storage.storageOf

/**
 * Start and navigation from the app's start (the real KibaApplication and MainActivity): a second
 * launch in the same process, a route whose screen can't be built, back on a tab's root, and a
 * link while the onboarding's login page is shown.
 */
@RunWith(RobolectricTestRunner::class)
class StartNavigationRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aSecondLaunchInTheSameProcessShowsTheTabsAgain() {
        SessionHolder.sessionState.value = null
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the member logged in, and the onboarding's pages done
        storageOf(AppComponent.get().get<LocalStorageResolver>().preferences).loggedIn().set("m-1")
        val onboarding = shownOnceBuilt<OnboardingFragment>(first.get()).single()
        onboarding.setPage("welcome-card", true)
        onboarding.setPage("calrerel-login", true)
        val oldTabs = shownOnceBuilt<TabBarFragment>(first.get()).single()
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabBar = shownOnceBuilt<TabBarFragment>(second).single()
        assertNotSame(oldTabs, tabBar)
        val menu = tabBar.binding.bottomNavigation.menu
        assertEquals(listOf("Schedule", "Activities", "Locations", "Tickets", "More"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }

    @Test
    fun aRouteWhoseScreenCantBeBuiltIsLoggedAndTheNextLinkStillOpens() {
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shownOnceBuilt<OnboardingFragment>(controller.get()).single()

        // a tapped notification's route: an editorial page whose file the content does not have
        val missing = """{"mode":"push","feature":{"key":{"name":"LorroRen.EditorialPage","version":1},"params":{"fileName":"missing.html","analytics":{"screenName":"about"}}}}"""
        controller.newIntent(Intent().putExtra("onTap", missing))
        waitFor { FirebaseCrashlytics.getInstance().recordedExceptions.any { it is FeatureErrors.FeatureException } }
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.any { it is FeatureErrors.FeatureException })

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/performers")))
        val list = shownOnceBuilt<PerformersListFragment>(controller.get()).single()
        waitFor { texts(list.requireView()).any { "\n" in it } }
        assertEquals(listOf("The Lanterns\nFolk band", "Mira Okafor\nPotter"), texts(list.requireView()).filter { "\n" in it })
    }

    @Test
    fun aLinkDuringTheLoginPageKeepsTheOnboarding() {
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shownOnceBuilt<CalrerelLoginFragment>(activity).single()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/about")))
        shownOnceBuilt<EditorialPageFragment>(activity).single()

        // back returns to the login page; a login then gives way to the tabs
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals("calrerel-login", shownOnceBuilt<CalrerelLoginFragment>(activity).single().tag)
        storageOf(AppComponent.get().get<LocalStorageResolver>().preferences).loggedIn().set("m-1")
        shownOnceBuilt<OnboardingFragment>(activity).single().setPage("calrerel-login", true)
        shownOnceBuilt<TabBarFragment>(activity).single()
        // and the welcome card comes at the next resume
        controller.pause().resume()
        assertEquals("Welcome to Demo 2026", shownOnceBuilt<MainActionCardView>(activity).single().titleView.text.toString())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private inline fun <reified T : Fragment> shownOnceBuilt(activity: MainActivity): List<T> {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            shown(activity.supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }

    private fun shown(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
