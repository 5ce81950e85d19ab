/*
 * Checks that the onboarding feature, registered under its feature key, turns a FeatureInfo into
 * the fragment built by OnboardingScreenFactory. It passes an OnboardingContext carrying the
 * feature's pages and a redirection hash built from its redirectionId. DIFeatureResolver reaches
 * the container through the global graph, which graph() points at it via a LocaleSettings proxy.
 * When the screen factory yields null, resolving throws RouteUnavailable.
 */
package onboarding.layout

import android.app.Application
import androidx.fragment.app.Fragment
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.installation.ServiceHelper
import com.allevan.lorroren.navigation.feature.DIFeatureResolver
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.onboarding.OnboardingContext
import di.AppComponent
import feature.Feature
import features.FeatureException
import functions.BindingFactory
import kotlinx.serialization.json.Json
import locale.LocaleSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import registry.FactoryDefinition
import scope.ComponentContext
import screens.OnboardingScreenFactory
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingFeatureLayoutTest {
    private val container = ServiceContainer()
    /**
     * The params carry redirectionId "welcome" and a single page with id "card", which are the
     * values the first test checks.
     */
    private val info = Json.decodeFromString(
        FeatureInfo.serializer(),
        """{"key":{"name":"LorroRen.Onboarding","version":1},"params":{"redirectionId":"welcome",
          "pages":[{"id":"card","key":{"name":"LorroRen.OnboardingPage.MainActionCard","version":1}}]}}""",
    )

    @Before
    fun graph() {
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        // registered as OnboardingModule registers it
        ServiceHelper.registerFeature(container, OnboardingFeatureLayout.ONBOARDING_FEATURE_KEY,
            object : BindingFactory<ComponentContext, FactoryDefinition, Feature> {
                // Each creation builds a new layout from the context it is called with.
                override fun create(context: ComponentContext, definition: FactoryDefinition) = OnboardingFeatureLayout(context)
            })
        // Reflection passes a null args array for methods without arguments, so null is replaced
        // by an empty array before spreading.
        AppComponent.graph = Proxy.newProxyInstance(LocaleSettings::class.java.classLoader, arrayOf(LocaleSettings::class.java)) { _, method, args ->
            method.invoke(container, *(args ?: emptyArray()))
        } as LocaleSettings
    }

    @Test
    fun theOnboardingFeatureShowsItsPagesWithTheRedirectionItsIdNames() {
        val screen = Fragment()
        var shown: OnboardingContext? = null
        // Bound inside each test after graph() has run, so each test chooses what the screen
        // factory returns.
        container.bind(OnboardingScreenFactory::class, ComponentScope.PROVIDER, Unit) { _, params ->
            OnboardingScreenFactory { screen.also { shown = params.args[0] as OnboardingContext } }
        }

        assertSame(screen, DIFeatureResolver().resolve(info))

        val context = shown!!
        assertEquals(listOf("card"), context.pages.map { it.id })
        // The hash pairs the feature key with the redirectionId taken from the params.
        assertEquals(RedirectionHash(OnboardingFeatureLayout.ONBOARDING_FEATURE_KEY, "welcome"), context.redirectionHash)
        // As feature onboarding rather than the app's, the context has no feature object and
        // isAppOnboarding is false.
        assertNull(context.feature)
        assertFalse(context.isAppOnboarding)
    }

    @Test(expected = FeatureException.RouteUnavailable::class)
    fun withoutAnOnboardingScreenTheRouteIsUnavailable() {
        // A factory that returns null makes resolve throw RouteUnavailable instead of returning no
        // fragment.
        container.bind(OnboardingScreenFactory::class, ComponentScope.PROVIDER, Unit) { _, _ -> OnboardingScreenFactory { null } }
        DIFeatureResolver().resolve(info)
    }
}
