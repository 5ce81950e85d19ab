/*
 * Robolectric tests for FragmentTransactions. addFeature puts a fragment on the back stack with a
 * Slide enter transition, and findOnboardingFragment finds it from the activity's manager even
 * inside another screen's child manager. replaceFeature swaps fragments with a Fade and leaves no
 * back stack entry. setUp gives AppComponent a graph and a started activity before each test.
 */
package app.lorroren

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.transition.Fade
import androidx.transition.Slide
import app.di.container.ServiceContainer
import app.logging.LogDispatcher
import com.allevan.lorroren.R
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.describeFragment
import ui.fragment.ChildHostFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentTransactionsTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // AppComponent.graph is global state, so each test replaces it before building its
        // activity.
        AppComponent.graph = LocaleManager(LogDispatcher(), ServiceContainer(), null)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun presentedFeatureSlidesInOnTheBackStackAndIsFoundAsOnboardingInsideAnotherScreen() {
        val screen = ChildHostFragment()
        // commitNow makes the screen's child fragment manager usable straight away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val onboarding = ChildHostFragment()

        FragmentTransactions.addFeature(screen.childFragmentManager, R.id.child_host_container, onboarding, "appOnboardingFragment")
        // Runs work the transaction posted to the main looper before anything is checked.
        ShadowLooper.idleMainLooper()

        assertTrue(onboarding.isAdded)
        assertTrue(onboarding.enterTransition is Slide)
        // The back stack entry is named by describeFragment of the added fragment.
        assertEquals(onboarding.describeFragment(), screen.childFragmentManager.getBackStackEntryAt(0).name)
        // The search starts at the activity's manager yet finds a fragment held in a child
        // manager.
        assertSame(onboarding, FragmentTransactions.findOnboardingFragment(activity.supportFragmentManager))
    }

    @Test
    fun replacedFeatureFadesAndLeavesNoWayBack() {
        val first = Fragment()
        val second = Fragment()
        FragmentTransactions.replaceFeature(activity.supportFragmentManager, android.R.id.content, first, "feature")
        // A second replace under the same tag takes the container over from the first.
        FragmentTransactions.replaceFeature(activity.supportFragmentManager, android.R.id.content, second, "feature")
        ShadowLooper.idleMainLooper()

        assertSame(second, activity.supportFragmentManager.findFragmentByTag("feature"))
        assertTrue(second.exitTransition is Fade)
        // Neither replace added a back stack entry, so Back cannot return to the first fragment.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        // With only plain fragments added, no onboarding fragment is found.
        assertNull(FragmentTransactions.findOnboardingFragment(activity.supportFragmentManager))
    }
}
