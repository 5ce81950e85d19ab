/*
 * Tests OnboardingDisplay, which shows the app onboarding screen for the pages whose conditions
 * hold. setUp wires a container in which no condition can be built, so each page's default value
 * decides it. It also binds a screen factory that returns one shared fragment and records the
 * OnboardingContext it was given. The first test shows twice and expects one fragment, one
 * back-stack entry and only the page that holds. The second expects nothing when no page holds or
 * when the session is cleared.
 */
package onboarding

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cache.EmptyConfiguration
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import app.di.bindings.RootViewModule
import app.di.bindings.SessionHolder
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.logging.LogDispatcher
import com.allevan.core.conditions.ConditionSet
import com.allevan.lorroren.R
import com.allevan.lorroren.onboarding.OnboardingContext
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey
import com.allevan.lorroren.onboarding.recipe.OnboardingConfiguration
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import registry.FactoryDefinition
import screens.OnboardingFragment
import screens.OnboardingScreenFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingShowerTest {
    private val configuration = EmptyConfiguration()
    private val screen = Fragment()
    /**
     * Written by the screen factory binding, and null until a screen is built.
     */
    private var shownContext: OnboardingContext? = null
    private lateinit var display: OnboardingDisplay
    private lateinit var activity: FragmentActivity

    // a page whose one condition nobody can check, so its default value decides it
    private fun page(id: String, holds: Boolean) = OnboardingPageInfo(
        id, OnboardingPageKey("LorroRen.InterestsPicker", 1),
        conditionSet = ConditionSet(listOf(ConditionSet.Condition("Core.Unchecked", defaultValue = holds))),
    )

    @Before
    fun setUp() {
        val container = ServiceContainer()
        container.registerAssemblies(RootViewModule())
        container.bind(EmptyConfiguration::class, ComponentScope.SINGLETON, Unit) { _, _ -> configuration }
        container.bind(ConditionSetEvaluator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            ConcreteConditionSetEvaluator(ConditionFactory { _, _ -> null })
        }
        // The first resolve argument is the OnboardingContext, which is recorded as the shared
        // fragment is returned.
        container.bind(OnboardingScreenFactory::class, ComponentScope.PROVIDER, Unit) { _, params ->
            OnboardingScreenFactory { screen.also { shownContext = params.args[0] as OnboardingContext } }
        }
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        // The display is resolved after the graph is set, so its dependencies come from this
        // container.
        display = e0_2.g(container.resolve(OnboardingDisplay::class, Unit, FactoryDefinition())) as OnboardingDisplay
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A non-null session value stands for an open session. The second test sets it to null to
        // remove the session.
        SessionHolder.sessionState.value = Fragment()
    }

    @Test
    fun theAppsOnboardingShowsItsPagesThatHoldOnceOverTheSession() {
        val welcome = page("welcome", holds = true)
        // Only welcome holds, so the captured context should list it alone.
        configuration.configurationFlow.value = OnboardingConfiguration(listOf(welcome, page("interests", holds = false)))

        display.show(activity.supportFragmentManager, android.R.id.content)
        // Idling after each show runs the fragment transaction, so the second show runs against a
        // committed first one.
        ShadowLooper.idleMainLooper()
        display.show(activity.supportFragmentManager, android.R.id.content)
        ShadowLooper.idleMainLooper()

        val shown = activity.supportFragmentManager.findFragmentByTag("appOnboardingFragment") as OnboardingFragment
        // The factory's fragment sits inside the onboarding fragment's child container, not
        // directly in the activity.
        assertSame(screen, shown.childFragmentManager.findFragmentById(R.id.child_host_container))
        assertEquals(listOf(welcome), shownContext!!.pages)
        assertTrue(shownContext!!.isAppOnboarding)
        // A single back-stack entry shows that the second show added nothing.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun nothingIsShownWithoutASessionOrWhenNoPageHolds() {
        // The first show meets a page that does not hold, and the second meets a holding page but
        // no session. Neither show may add the fragment.
        configuration.configurationFlow.value = OnboardingConfiguration(listOf(page("welcome", holds = false)))
        display.show(activity.supportFragmentManager, android.R.id.content)
        configuration.configurationFlow.value = OnboardingConfiguration(listOf(page("welcome", holds = true)))
        SessionHolder.sessionState.value = null
        display.show(activity.supportFragmentManager, android.R.id.content)
        ShadowLooper.idleMainLooper()

        assertNull(activity.supportFragmentManager.findFragmentByTag("appOnboardingFragment"))
    }
}
