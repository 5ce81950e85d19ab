/*
 * Exercises RouteHandler with a Robolectric activity, a ChildHostFragment host and a link table
 * that maps the route "performer" to a push of the Event.Performer feature. The feature resolver
 * returns one fixed fragment for that key and throws for any other. The logger throws
 * AssertionError on any log call, so an unexpected path fails the test. router() attaches the host
 * and builds the handler over a DeepLinkRepository that reads the configured links.
 */
package com.allevan.lorroren.navigation.route

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.translation.TextTranslator
import com.allevan.lorroren.links.LinksConfiguration
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import feature.Feature
import features.FeatureResolver
import kotlinx.serialization.json.Json
import links.DefaultLinksState
import log.LogLevel
import logging.Logger
import navigation.DeepLinkRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.fragment.ChildHostFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteHandlerTest {
    private val json = Json { ignoreUnknownKeys = true }
    private val opened = Fragment()
    private val features = object : FeatureResolver {
        override fun resolve(info: FeatureInfo): Fragment =
            if (info.key.name == "Event.Performer") opened else throw IllegalArgumentException(info.key.name)
        override fun findFeature(info: FeatureInfo): Feature = throw UnsupportedOperationException()
    }
    private val logger = object : Logger {
        override fun log(level: LogLevel, message: String, tag: String?, throwable: Throwable?, vararg args: Any?) = throw AssertionError(message)
    }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * router() commits the add of this host, so each test calls it only once.
     */
    private val host = ChildHostFragment()

    private fun router(): RouteHandler {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val links = DefaultLinksState()
        // Sets the links configuration value directly; the repository built below reads it.
        links.configuration.value = json.decodeFromString(
            LinksConfiguration.serializer(),
            """{"routeLinks": {"performer": {"mode": "push", "feature": {"key": {"name": "Event.Performer", "version": 1}}}}, "featureLinks": {}}""",
        )
        val translator = object : TextTranslator {
            override fun translate(str: String): String? = null
            override fun translateOrKey(str: String): String = str
        }
        return RouteHandler(activity, features, DeepLinkRepository(links, translator, json, activity), logger)
    }

    @Test
    fun aLinkedPushRouteOpensItsFeatureInTheHostAndBackReturns() {
        // The link ends in performer, the route key in the configuration, whose push mode opens
        // the resolved fragment in the host's child manager.
        router().openLink(host, "app://links/performer")
        // The fragment change is posted, so the looper must run before the host holds the
        // fragment.
        ShadowLooper.idleMainLooper()

        assertSame(opened, host.childManager.fragments.single())
        // The push left one back-stack entry, so popping it removes the fragment and leaves the
        // host empty.
        assertEquals(1, host.childManager.backStackEntryCount)
        host.childManager.popBackStackImmediate()
        assertEquals(0, host.childManager.fragments.size)
    }

    @Test
    fun anExternalRouteOpensItsUrl() {
        val route = json.decodeFromString(Route.serializer(), """{"mode": "external", "url": "https://example.org/tickets"}""")

        // External mode needs no feature. It starts an ACTION_VIEW intent for the URL, which
        // Robolectric records instead of launching.
        router().navigate(route, host)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.org/tickets", started.dataString)
    }
}
