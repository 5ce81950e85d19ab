/*
 * Builds an onboarding screen from OnboardingModule's registrations plus test bindings, shows it
 * in an activity and walks it to the end. OnboardingFactory.create looks for a layout provider for
 * each page's key and passes over pages that have none. Finishing the page is recorded in storage,
 * and the screen gives way to whatever the FeatureResolver returns for the context's feature.
 * AppComponent.graph must point at the container before the factory resolves from it.
 */
package app.onboarding2

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.page.PageId
import app.pageid.PageIdProvider
import app.ui.nav.ProjectLocations
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.onboarding.OnboardingContext
import com.allevan.lorroren.onboarding.OnboardingStorage
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey
import di.AppComponent
import feature.Feature
import features.FeatureResolver
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import locale.LocaleManager
import onboarding.OnboardingFactory
import onboarding.layout.LayoutProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingModuleTest {
    /**
     * A page fragment whose id comes from its "id" argument, which the welcome layout provider
     * sets.
     */
    class Page : Fragment(), PageIdProvider {
        override fun pageId() = PageId(requireArguments().getString("id")!!)
    }

    private val homeKey = FeatureKey("LorroRen.Home", 1)
    /**
     * A single fixed instance, so the final check can compare by identity.
     */
    private val homeScreen = Fragment()
    private val welcomeKey = OnboardingPageKey("LorroRen.OnboardingPage.Welcome", 1)
    /**
     * Kept as a field so the end of the test reads the same storage the screen wrote to.
     */
    private val storage = LocalStorageResolver("fest", MemoryStorage())

    @Test
    fun theOnboardingScreenShowsTheContextsPagesAndGivesWayToTheFeatureOnceTheyAreDone() {
        val container = ServiceContainer()
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        container.registerAssemblies(OnboardingModule())
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        // A condition factory that yields null for every condition.
        container.bind(ConditionSetEvaluator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            ConcreteConditionSetEvaluator(ConditionFactory { _, _ -> null })
        }
        // Bound only under welcomeKey, so a page with any other key finds no provider.
        container.bind(LayoutProvider::class, ComponentScope.PROVIDER, welcomeKey) { _, _ ->
            object : LayoutProvider {
                override fun loadLayout(pageId: String, data: JsonElement?) = Page().apply { arguments = android.os.Bundle().apply { putString("id", pageId) } }
                override fun isAvailable() = true
            }
        }
        container.bind(FeatureResolver::class, ComponentScope.PROVIDER, Unit) { _, _ ->
            object : FeatureResolver {
                // Fails the test if the resolver is asked for anything but the home feature;
                // findFeature must never be called.
                override fun resolve(info: FeatureInfo): Fragment = homeScreen.also { assertEquals(FeatureInfo(homeKey), info) }
                override fun findFeature(info: FeatureInfo): Feature = throw AssertionError()
            }
        }
        // a page nothing lays out is passed over
        val pages = listOf(
            OnboardingPageInfo("legacy", OnboardingPageKey("LorroRen.OnboardingPage.Gone", 1)),
            OnboardingPageInfo("welcome", welcomeKey),
        )
        // The context names the home feature as where the screen leads once its pages are done.
        val screen = OnboardingFactory.create(OnboardingContext(RedirectionHash(homeKey, "home"), pages, FeatureInfo(homeKey), true))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()
        // Only the welcome page was laid out; the legacy page is absent.
        val page = screen.childFragmentManager.fragments.single() as Page
        assertEquals(PageId("welcome"), page.pageId())

        // Calling setPage for welcome with true, and then idling, is what finishes the onboarding
        // here.
        PageIdProvider.from(page)!!.setPage("welcome", true)
        ShadowLooper.idleMainLooper()

        // Finished page ids are saved at the storage's project location.
        assertEquals(setOf("welcome"), OnboardingStorage(ProjectLocations.locationSourceFor(storage.project)).pageIds.value)
        // The activity's content is now the exact fragment the resolver returned.
        assertSame(homeScreen, activity.supportFragmentManager.findFragmentById(android.R.id.content))
    }
}
