/*
 * Resolves the full-screen media feature from a container that holds FullScreenMediaAssembly and a
 * fake ImageService. It attaches the feature's fragment to a Robolectric activity, then checks
 * what the image view shows and which names were requested. bind runs before each test and points
 * AppComponent.graph at a LocaleManager over the same container, so lookups through the graph find
 * these bindings. The fake service records every requested name in requested and always emits the
 * same poster drawable, so the test can compare the shown image by identity.
 */
package com.allevan.lorroren.fullscreenmedia

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.image.ImageResult
import app.image.ImageService
import app.logging.LogDispatcher
import com.allevan.core.asset.recipe.Asset
import com.allevan.lorroren.navigation.layout.RedirectionHash
import di.AppComponent
import feature.Feature
import fullscreenui.FullScreenMediaFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The "LorroRen.FullScreenMedia" feature FullScreenMediaAssembly registers shows the content image
 * its params name, through the ImageService of the container.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenMediaAssemblyTest {
    private val container = ServiceContainer()
    /**
     * A single drawable instance, so assertSame can prove the view shows exactly what the service
     * emitted.
     */
    private val poster = ColorDrawable(0xff336699.toInt())
    private val requested = mutableListOf<String>()

    @Before
    fun bind() {
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(FullScreenMediaAssembly())
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        container.bind(ImageService::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ImageService {
                override fun loadImageDrawable(name: String, firstFlag: Boolean, secondFlag: Boolean, format: Asset.Format.Kind?): Flow<*> {
                    requested += name
                    return flowOf(object : ImageResult(poster) {})
                }
                override fun getImageRatio(name: String, format: Asset.Format.Kind?) = null
                override fun isImageKnown(name: String) = true
                override fun isImageAvailable(name: String) = true
            }
        }
    }

    /**
     * Builds a JsonObject from pairs. A JsonObject value is nested as it is; any other value is
     * cast to String and wrapped as a primitive, so a value of another type throws
     * ClassCastException.
     */
    private fun params(vararg entries: Pair<String, Any>) =
        JsonObject(entries.associate { (k, v) -> k to (v as? JsonObject ?: JsonPrimitive(v as String)) })

    @Test
    fun theFeatureShowsTheImageItsParamsNameUnderItsRedirectionHash() {
        val feature = container.get<Feature>(FullScreenMediaFeature.FEATURE_KEY)
        val params = params("identifier" to "poster-2026", "analytics" to params("screenName" to "Poster"))

        val fragment = feature.createFragment(params) as FullScreenMediaFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work queued on the main looper, such as collecting the image flow, before the
        // assertions read the view.
        shadowOf(Looper.getMainLooper()).idle()

        // One entry only: the image was loaded once, by the identifier value.
        assertEquals(listOf("poster-2026"), requested)
        assertSame(poster, (fragment.requireView() as ImageView).drawable)
        assertEquals(RedirectionHash(FullScreenMediaFeature.FEATURE_KEY, "poster-2026"), fragment.redirectionHash)
        // hashFor must derive from the raw params the same hash the created fragment reports, so
        // both paths decode the params alike.
        assertEquals(fragment.redirectionHash, feature.hashFor(params))
        assertEquals("Poster", fragment.layoutData.analytics.screenName)
    }

    /**
     * The analytics object is well formed, yet decodeParams throws because the required identifier
     * is absent.
     */
    @Test(expected = SerializationException::class)
    fun paramsWithoutAnIdentifierAreRefused() {
        container.get<Feature>(FullScreenMediaFeature.FEATURE_KEY)
            .decodeParams(params("analytics" to params("screenName" to "Poster")))
    }
}
