/*
 * Loads the example content into a container the way the app loads it, picks the onboarding page
 * with id welcome-card, and takes the layout provider bound under that page's key. The tests check
 * the card's layout data, the rejection of params without a primary button, and how
 * OnboardingActionHandler reports a failing command versus a completion. The keystore is installed
 * once, before any container is built, in the class-level setup.
 */
package com.allevan.lorroren.onboarding

import android.app.Application
import app.cache.EmptyConfiguration
import app.di.get
import app.onboarding4.OnboardingActionHandler
import app.page.PageId
import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.onboarding.pages.OnboardingPageAction
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import onboarding.layout.AbstractLayoutProvider.LayoutProviderException
import onboarding.layout.LayoutProvider
import onboardingui.MainActionCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main action card page in a container loaded as the app loads it, with the example content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActionCardPageTest {
    companion object {
        // the encrypted local storage's keystore, which the core modules open
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    /**
     * Built for each test instance, after keystore() has run in BeforeClass.
     */
    private val container = testing.loadExampleContent()
    /**
     * single throws unless exactly one page has this id.
     */
    private val page = container.get<EmptyConfiguration>().configurationFlow.value!!.pages.single { it.id == "welcome-card" }
    private val provider = container.get<LayoutProvider>(page.key)

    @Test
    fun theContentsCardIsLaidOutFromItsParamsAndParamsWithoutAPrimaryButtonDoNotDecode() {
        val card = provider.loadLayout(page.id, page.params) as MainActionCardView
        assertEquals(PageId("welcome-card"), card.pageId())
        assertEquals(CommandInfo(CommandInfo.Key("LorroRen.Notifications.Settings")), (card.layoutData.primaryButton.action as OnboardingPageAction.Execute).command)
        try {
            // Params with only a title lack the primary button, so decoding throws
            // DecodingException; reaching fail() would mean they decoded.
            provider.loadLayout("bad", buildJsonObject { put("title", "No button") })
            fail()
        } catch (expected: LayoutProviderException.DecodingException) {
        }
    }

    @Test
    fun aCommandThatFailsLeavesThePageWhileACompletionEndsIt() = runBlocking {
        val card = provider.loadLayout(page.id, page.params) as MainActionCardView
        val handler = container.get<OnboardingActionHandler>()
        // the app review asks for the card's activity: a card not shown has none
        assertFalse(handler.executeAction(OnboardingPageAction.Execute(CommandInfo(CommandInfo.Key("LorroRen.RequestAppReview"))), card) as Boolean)
        // A completion returns true, which ends the page, while the failed command above returned
        // false and left it open.
        assertTrue(handler.executeAction(OnboardingPageAction.Complete(), card) as Boolean)
    }
}
