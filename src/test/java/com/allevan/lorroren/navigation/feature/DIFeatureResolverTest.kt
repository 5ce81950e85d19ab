/*
 * Checks how DIFeatureResolver turns a FeatureInfo into a fragment, using features bound in the
 * container. A feature with onboarding pages resolves to the onboarding screen, whose factory
 * receives an OnboardingContext holding the pages, the target's redirection hash and its
 * FeatureInfo. A key with no bound feature throws FeatureNotFoundException. The container is
 * reached only through AppComponent.graph, a proxy that forwards every LocaleSettings call to it.
 */
package com.allevan.lorroren.navigation.feature

import android.app.Application
import androidx.fragment.app.Fragment
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.onboarding.OnboardingContext
import di.AppComponent
import feature.Feature
import features.FeatureNotFoundException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import locale.LocaleSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import screens.OnboardingScreenFactory
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DIFeatureResolverTest {
    private val performerKey = FeatureKey("Event.Performer", 1)
    private val onboardingScreen = Fragment()
    /**
     * Set by the factory when it builds the screen, so the test can inspect the context the
     * resolver passed in.
     */
    private var shownOnboarding: OnboardingContext? = null

    // the performer screen's redirection names the performer its params give
    private val performers = object : Feature() {
        override val featureKey = performerKey
        // params must be an object with an id field, or this throws; the decoded params are the
        // id's string content.
        override fun decodeParams(params: JsonElement?): Any? = params!!.jsonObject["id"]!!.jsonPrimitive.content
        override fun createLayout(params: Any?): Fragment = Fragment()
        override fun getRedirectionHash(params: Any?) = RedirectionHash(performerKey, params as String)
    }

    @Before
    fun graph() {
        val container = ServiceContainer()
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        // Bound with performerKey as its tag. The sample key in the second test has no binding,
        // which is why it is not found.
        container.bind(Feature::class, ComponentScope.SINGLETON, performerKey) { _, _ -> performers }
        // The first argument passed to the factory is the OnboardingContext, recorded when the
        // screen is built.
        container.bind(OnboardingScreenFactory::class, ComponentScope.PROVIDER, Unit) { _, params ->
            OnboardingScreenFactory { onboardingScreen.also { shownOnboarding = params.args[0] as OnboardingContext } }
        }
        // Each LocaleSettings method is invoked reflectively on the container, so the container
        // must have every method LocaleSettings declares, or invoke throws.
        AppComponent.graph = Proxy.newProxyInstance(LocaleSettings::class.java.classLoader, arrayOf(LocaleSettings::class.java)) { _, method, args ->
            method.invoke(container, *(args ?: emptyArray()))
        } as LocaleSettings
    }

    @Test
    fun aFeatureWithOnboardingOpensItsPagesFirstAndRedirectsToItAfterwards() {
        val info = Json.decodeFromString(
            FeatureInfo.serializer(),
            """{"key":{"name":"Event.Performer","version":1},"params":{"id":"p7"},
              "onboarding":{"pages":[{"id":"interests","key":{"name":"LorroRen.InterestsPicker","version":1}}]}}""",
        )

        // The onboarding screen is returned in place of the performer's fragment.
        assertSame(onboardingScreen, DIFeatureResolver().resolve(info))

        val context = shownOnboarding!!
        assertEquals(listOf("interests"), context.pages.map { it.id })
        // The hash is what the performer's getRedirectionHash makes from the decoded id p7: the
        // target the onboarding redirects to afterwards.
        assertEquals(RedirectionHash(performerKey, "p7"), context.redirectionHash)
        // context.feature keeps the key and params but drops the onboarding block, so it equals a
        // FeatureInfo built from those two alone.
        assertEquals(FeatureInfo(performerKey, info.params), context.feature)
        assertFalse(context.isAppOnboarding)
    }

    @Test(expected = FeatureNotFoundException::class)
    fun aFeatureBoundUnderNoKeyIsNotFound() {
        DIFeatureResolver().resolve(FeatureInfo(FeatureKey("LorroRen.Sample", 1)))
    }
}
