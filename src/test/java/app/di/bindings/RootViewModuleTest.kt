/*
 * Runs the real RootViewModule with test bindings. The session manager must publish nothing until
 * content recipes are applied. Then it publishes a host showing the home feature, or the
 * onboarding screen first when the content defines onboarding pages. observeSession registers the
 * module, binds the rest, sets AppComponent's graph, resets the shared session state and starts
 * observing on a fresh activity; each test calls it first. contentFolder writes a config.json as a
 * recipe's input, and shownInHost attaches the published host and reads the child it shows.
 */
package app.di.bindings

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import app.content.recipe.ContentRecipe
import app.content3.ProjectTagProvider
import app.di.container.BindingKey
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.logging.LogDispatcher
import com.allevan.lorroren.R
import com.allevan.lorroren.navigation.feature.DIFeatureResolver
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.onboarding.OnboardingContext
import com.allevan.lorroren.onboarding.recipe.OnboardingRecipe
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import feature.Feature
import features.FeatureResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import recipe.RootViewRecipe
import registry.FactoryDefinition
import screens.OnboardingScreenFactory
import ui.fragment.ChildHostFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootViewModuleTest {
    /**
     * The annotation must target the getter so JUnit finds the rule. The folder and its contents
     * are removed after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val homeKey = FeatureKey("LorroRen.Home", 1)
    private val homeScreen = Fragment()
    private val onboardingScreen = Fragment()
    /**
     * Records the context passed to the onboarding screen factory; it stays null until onboarding
     * is shown.
     */
    private var shownOnboarding: OnboardingContext? = null

    private val home = object : Feature() {
        override val featureKey = homeKey
        override fun decodeParams(params: JsonElement?): Any? = null
        override fun createLayout(params: Any?): Fragment = homeScreen
        override fun getRedirectionHash(params: Any?) = RedirectionHash(homeKey, "home")
    }

    private val container = ServiceContainer()
    /**
     * Both fields are set by observeSession. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var session: StateFlow<*>

    // RootViewModule, with test bindings for what other modules bind; the session manager observes
    // an activity's fragment manager as KibaMainActivity has it do
    private fun observeSession() {
        container.registerAssemblies(RootViewModule())
        container.bind(Feature::class, ComponentScope.SINGLETON, homeKey) { _, _ -> home }
        container.bind(FeatureResolver::class, ComponentScope.PROVIDER, Unit) { _, _ -> DIFeatureResolver() }
        container.bind(ProjectTagProvider::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ProjectTagProvider {
                override fun getTag() = "fest"
                override fun getTagFlow() = MutableStateFlow("fest")
            }
        }
        container.bind(ConditionSetEvaluator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            ConcreteConditionSetEvaluator(ConditionFactory { _, _ -> null })
        }
        container.bind(CoroutineScope::class, ComponentScope.SINGLETON, "singleThreadScope") { _, _ -> CoroutineScope(Dispatchers.Unconfined) }
        // The default Json instance is bound for the recipes to decode their config files with.
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        container.bind(OnboardingScreenFactory::class, ComponentScope.PROVIDER, Unit) { _, params ->
            OnboardingScreenFactory { onboardingScreen.also { shownOnboarding = params.args[0] as OnboardingContext } }
        }
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        // This state belongs to an object, so it outlives a single test. Clearing it keeps a value
        // left by an earlier test out of this one, which assertNull depends on.
        SessionHolder.sessionState.value = null
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = e0_2.g(container.resolve(SessionManager::class, Unit, FactoryDefinition())) as SessionManager
        manager.observeSession(activity.supportFragmentManager, true)
        // The session is read from the container's StateFlow binding after observing has started,
        // rather than from observeSession's result.
        session = e0_2.g(container.resolve(StateFlow::class, Unit, FactoryDefinition())) as StateFlow<*>
        ShadowLooper.idleMainLooper()
    }

    /**
     * Each call creates a new subfolder. TemporaryFolder.newFolder throws when the name already
     * exists, so a test can create each name only once.
     */
    private fun contentFolder(name: String, config: String): File =
        folder.newFolder(name).also { File(it, "config.json").writeText(config) }

    // what the published host shows once it is attached
    private fun shownInHost(): Fragment? {
        // The cast fails when nothing has been published yet.
        val host = session.value as ChildHostFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.findFragmentById(R.id.child_host_container)
    }

    /**
     * Names the home feature by the same name and version as homeKey, so applying this config
     * makes home the root feature.
     */
    private val rootViewConfig = """{"feature":{"key":{"name":"LorroRen.Home","version":1}}}"""

    @Test
    fun theSessionManagerPublishesTheRootOnceTheContentsRootViewConfigurationIsApplied() {
        observeSession()
        // Before any recipe is applied, nothing is published.
        assertNull(session.value)

        // The RootViewRecipe bound under the recipe tag, the same tag the content manager collects
        // recipes by.
        val recipe = e0_2.g(container.resolve(RootViewRecipe::class, "recipe", FactoryDefinition())) as RootViewRecipe
        runBlocking { recipe.apply(contentFolder("rootView", rootViewConfig)) }
        // Lets the session manager react on the main thread before the host is read.
        ShadowLooper.idleMainLooper()

        assertSame(homeScreen, shownInHost())
    }

    @Test
    fun theContentsOnboardingPagesAreShownBeforeTheRootFeature() {
        observeSession()
        // A single page with no condition set, which the test expects to be shown before the root.
        val onboarding = contentFolder("onboarding", """{"pages":[{"id":"welcome","key":{"name":"LorroRen.OnboardingPage.MainActionCard","version":1}}]}""")
        val rootView = contentFolder("rootView", rootViewConfig)

        // the recipes are applied as the content manager applies them: every one bound as a "recipe"
        val recipes = container.filterKeys { (it as BindingKey).tag == "recipe" }
            .map { (it as BindingKey).let { key -> e0_2.g(container.resolve(key.klass, key.tag, FactoryDefinition())) as ContentRecipe } }
        runBlocking {
            // single() requires exactly one OnboardingRecipe among the bound recipes, while
            // first() takes the first RootViewRecipe. Onboarding is applied before the root view.
            recipes.filterIsInstance<OnboardingRecipe>().single().apply(onboarding)
            recipes.filterIsInstance<RootViewRecipe>().first().apply(rootView)
        }
        ShadowLooper.idleMainLooper()

        assertSame(onboardingScreen, shownInHost())
        assertEquals(listOf("welcome"), shownOnboarding!!.pages.map { it.id })
        assertEquals(RedirectionHash(homeKey, "home"), shownOnboarding!!.redirectionHash)
        // The context also carries the root feature's info, built from homeKey alone.
        assertEquals(FeatureInfo(homeKey), shownOnboarding!!.feature)
    }
}
