/*
 * Checks what the session manager publishes as the root for a resumed session, given the
 * onboarding and root view configurations. graph binds what the session manager resolves: the home
 * feature, an onboarding screen factory that records its context, the configuration holders, and a
 * condition evaluator whose factory knows no condition. graph then installs a LocaleSettings proxy
 * over the container as AppComponent's graph. shownRoot observes the session on a fresh activity,
 * attaches the published host and returns the child it shows, so each test only sets the
 * onboarding pages before calling it.
 */
package app.di.bindings

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cache.EmptyConfiguration
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import app.content3.ProjectTagProvider
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import com.allevan.core.conditions.ConditionSet
import com.allevan.lorroren.R
import com.allevan.lorroren.navigation.feature.DIFeatureResolver
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.onboarding.OnboardingContext
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey
import com.allevan.lorroren.onboarding.recipe.OnboardingConfiguration
import com.allevan.lorroren.rootview.RootViewConfiguration
import di.AppComponent
import feature.Feature
import features.FeatureResolver
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonElement
import locale.LocaleSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import registry.FactoryDefinition
import scope.ComponentContext
import screens.OnboardingScreenFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootLayoutManagerTest {
    /**
     * The home feature is bound under this key, and the root view configuration names the same
     * key. The root therefore resolves to homeScreen.
     */
    private val homeKey = FeatureKey("LorroRen.Home", 1)
    /**
     * Plain fragments compared by identity, so assertSame tells which of the two screens the host
     * shows.
     */
    private val homeScreen = Fragment()
    private val onboardingScreen = Fragment()
    /**
     * Set by the onboarding screen factory to the context that created it. It stays null when no
     * onboarding is shown.
     */
    private var shownOnboarding: OnboardingContext? = null
    private val onboarding = EmptyConfiguration()
    private val rootView = RootViewConfigurationHolder()

    private val home = object : Feature() {
        override val featureKey = homeKey
        override fun decodeParams(params: JsonElement?): Any? = null
        override fun createLayout(params: Any?): Fragment = homeScreen
        // The hash the onboarding context is expected to carry, so that it can redirect to the
        // home feature afterwards.
        override fun getRedirectionHash(params: Any?) = RedirectionHash(homeKey, "home")
    }

    // a page whose one condition nobody can check, so its default value decides it
    private fun page(id: String, holds: Boolean) = OnboardingPageInfo(
        id, OnboardingPageKey("LorroRen.InterestsPicker", 1),
        conditionSet = ConditionSet(listOf(ConditionSet.Condition("Core.Unchecked", defaultValue = holds))),
    )

    @Before
    fun graph() {
        // A fresh container for every test, because @Before runs before each one.
        val container = ServiceContainer()
        container.bind(Feature::class, ComponentScope.SINGLETON, homeKey) { _, _ -> home }
        container.bind(FeatureResolver::class, ComponentScope.PROVIDER, Unit) { _, _ -> DIFeatureResolver() }
        // The first argument of the factory's definition is the OnboardingContext; the screen
        // records it before being returned.
        container.bind(OnboardingScreenFactory::class, ComponentScope.PROVIDER, Unit) { _, params ->
            OnboardingScreenFactory { onboardingScreen.also { shownOnboarding = params.args[0] as OnboardingContext } }
        }
        container.bind(EmptyConfiguration::class, ComponentScope.SINGLETON, Unit) { _, _ -> onboarding }
        container.bind(SessionStateHolder::class, ComponentScope.SINGLETON, Unit) { _, _ -> SessionStateHolder() }
        container.bind(RootViewConfigurationHolder::class, ComponentScope.SINGLETON, Unit) { _, _ -> rootView }
        container.bind(ProjectTagProvider::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ProjectTagProvider {
                override fun getTag() = "fest"
                override fun getTagFlow() = MutableStateFlow("fest")
            }
        }
        container.bind(ConditionSetEvaluator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            ConcreteConditionSetEvaluator(ConditionFactory { _, _ -> null })
        }
        // Unconfined starts launched coroutines in the calling thread, so the session work runs
        // without a second thread for the test to wait on.
        container.bind(CoroutineScope::class, ComponentScope.SINGLETON, "singleThreadScope") { _, _ -> CoroutineScope(Dispatchers.Unconfined) }
        // the session manager as RootViewModule binds it
        @Suppress("UNCHECKED_CAST")
        container.bind(AccountSource::class, ComponentScope.SINGLETON, Unit, BindingFactory2(0) as (ComponentContext, FactoryDefinition) -> AccountSource)
        // args is null for methods without parameters, hence the empty array in the spread.
        AppComponent.graph = Proxy.newProxyInstance(LocaleSettings::class.java.classLoader, arrayOf(LocaleSettings::class.java)) { _, method, args ->
            method.invoke(container, *(args ?: emptyArray()))
        } as LocaleSettings
        // Every test sees this root view configuration. The tests differ only in their onboarding
        // pages.
        rootView.configuration = RootViewConfiguration(FeatureInfo(homeKey))
    }

    // The root the session manager publishes for a resumed session, attached to an activity as
    // the main activity does, and the screen its host shows then.
    private fun shownRoot(): Fragment {
        // A fully set-up activity supplies a fragment manager that can commit transactions.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = AppComponent.get().resolve(SessionManager::class, Unit, FactoryDefinition()).value!!
        val session = manager.observeSession(activity.supportFragmentManager, false) as StateFlow<*>
        // Posted main-thread work runs here, so the session has a value before it is read.
        ShadowLooper.idleMainLooper()
        // The published root is expected to be a ChildHostFragment; the cast fails otherwise.
        val host = session.value as ui.fragment.ChildHostFragment
        // commitNow attaches the host synchronously. The next idle lets the host place its child.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        ShadowLooper.idleMainLooper()
        // The !! fails the test when the host placed no child in its container.
        return host.childFragmentManager.findFragmentById(R.id.child_host_container)!!
    }

    @Test
    fun theRootFeatureIsShownInItsHostWhenNoOnboardingPageHolds() {
        // The only page does not hold, so the host is expected to skip onboarding and show home.
        onboarding.configuration.value = OnboardingConfiguration(listOf(page("welcome", holds = false)))

        assertSame(homeScreen, shownRoot())
    }

    @Test
    fun onboardingComesFirstWithEveryPageWhenOneHoldsAndRedirectsToTheRootFeature() {
        // One page holds and one does not. The context is expected to carry both pages in order,
        // not only the one that holds.
        val pages = listOf(page("welcome", holds = true), page("interests", holds = false))
        onboarding.configuration.value = OnboardingConfiguration(pages)

        assertSame(onboardingScreen, shownRoot())
        val context = shownOnboarding!!
        assertEquals(pages, context.pages)
        assertEquals(RedirectionHash(homeKey, "home"), context.redirectionHash)
        // Onboarding shown from the root is expected to count as app onboarding.
        assertTrue(context.isAppOnboarding)
    }
}
