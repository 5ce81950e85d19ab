/*
 * Checks the welcome card when a resume brings newer content from the backend. Before launch the
 * backend's data files are edited so the published content is version 3 with a different card
 * title. The test then logs in, finishes the login page and resumes twice. The first resume must
 * apply version 3 and show its card, and the second must not stack another card. One tap on the
 * card's secondary button must leave a single tab bar and no card. data, waitFor and shown come
 * from PelvaliaApp, which this class extends.
 */
package com.allevan.app

import app.content3.ContentRepository
import app.di.bindings.SessionHolder
import app.di.get
import app.installation.LocalStorageResolver
import app.tabbar2.TabBarFragment
import di.AppComponent
import java.io.File
import onboarding.OnboardingFragment
import onboardingui.MainActionCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.storageOf

/**
 * The welcome card, from the app's start, when the resumes fetch and apply a newer content from
 * the backend stand-in: the card shows once, and one "Not now" brings the tab bar.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeCardNewContentRoutesTest : PelvaliaApp() {
    @Test
    fun afterANewerContentTheCardShowsOnce() {
        // the backend publishes a newer version of the bundled project's content, with its own card
        File(data, "contents.json").apply { writeText(readText().replace("\"version\": 2", "\"version\": 3")) }
        File(data, "content/demo-2026/version.json").apply { writeText(readText().replace("\"version\": 2", "\"version\": 3")) }
        // The new title is what tells the fetched content's card apart from the bundled one in the
        // waits and assertions below.
        File(data, "content/demo-2026/onboarding/config.json").apply { writeText(readText().replace("Welcome to Demo 2026", "Welcome back")) }
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        storageOf(AppComponent.get().get<LocalStorageResolver>().preferences).loggedIn().set("m-1")
        shownOnceBuilt<OnboardingFragment>(controller).single().setPage("calrerel-login", true)
        shownOnceBuilt<TabBarFragment>(controller).single()

        // a resume shows the card and fetches the newer content: the session's root is built again
        // from it, with its card
        controller.pause().resume()
        // Polls for the card with the new title because the fetch and rebuild finish after resume
        // has returned.
        waitFor { shown(activity.supportFragmentManager).any { it is MainActionCardView && it.titleView.text.toString() == "Welcome back" } }
        // getDefault may give null, in which case the comparison with 3 fails instead of throwing.
        assertEquals(3, AppComponent.get().get<ContentRepository>().getDefault()?.version)

        // the next resume's onboarding adds no card over it
        controller.pause().resume()
        // single fails if the second resume stacked another card over the first.
        val card = shownOnceBuilt<MainActionCardView>(controller).single()
        assertEquals(listOf("Welcome back", "Not now"), listOf(card.titleView.text.toString(), card.secondaryButton!!.text.toString()))
        card.secondaryButton!!.performClick()
        assertEquals(1, shownOnceBuilt<TabBarFragment>(controller).size)
        assertTrue(shown(activity.supportFragmentManager).none { it is MainActionCardView })
    }
}
