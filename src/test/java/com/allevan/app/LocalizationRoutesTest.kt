/*
 * Runs the real app under a French qualifier and checks that the tab titles and two translator
 * lookups come out in French or as the raw key. It follows the same route as the other route
 * tests: clear the static session, start MainActivity, complete the login page, then wait for the
 * tab bar through the shared shownOnceBuilt helper.
 */
package com.allevan.app

import app.di.bindings.SessionHolder
import app.di.get
import app.tabbar2.TabBarFragment
import app.translation.TextTranslator
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import di.AppComponent
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Under a French device locale, from the app's start: the content's texts (English and French)
 * are French where the content has them, the key where no language has it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "fr-rFR")
class LocalizationRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theTabBarAndTheDialogsAreInTheDevicesLanguage() {
        // the session state is static: other tests leave their roots in it
        SessionHolder.sessionState.value = null
        // No intent is given, so the activity starts as from the launcher.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shownOnceBuilt<OnboardingFragment>(activity).single().setPage("calrerel-login", true)
        val menu = shownOnceBuilt<TabBarFragment>(activity).single().binding.bottomNavigation.menu
        val titles = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        // The titles are in the same order as the English ones other tests expect, so a change to
        // the tab order breaks both.
        assertEquals(listOf("Programme", "Activités", "Lieux", "Billets", "Plus"), titles)
        // the Calrerel login's error dialog asks for these
        val texts = AppComponent.get().get<TextTranslator>()
        assertEquals("Une erreur est survenue", texts.translateOrKey("common.an_error_occured"))
        // common.none has no text in any language, so the call hands back the key unchanged.
        assertEquals("common.none", texts.translateOrKey("common.none"))
    }
}
