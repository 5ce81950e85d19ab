/*
 * Checks the microsite feature that MicrositeModule registers, against a container holding only
 * that module, Json, an in-memory storage and a one-key translator. The url param is treated as a
 * translation key. Placeholders in braces in the translated template are filled from values in
 * local storage, and the result is loaded into the fragment's WebView. A url without a translation
 * is kept as given, and params lacking the analytics object fail to decode.
 */
package com.allevan.pelvalia.microsite

import android.app.Application
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageKey
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.translation.TextTranslator
import di.AppComponent
import feature.Feature
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import micrositeui.MicrositeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MicrositeModuleTest {
    private val container = ServiceContainer()
    /**
     * Storage for project "fest"; the first test writes the placeholder value into its project
     * node.
     */
    private val storage = LocalStorageResolver("fest", MemoryStorage())

    @Before
    fun bind() {
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(MicrositeModule())
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                // Only this key translates; its template has the placeholder {guest/id}, whose
                // name matches a storage key.
                override fun translate(str: String): String? = mapOf("pelvalia.microsite.url" to "https://fest.test/info?guest={guest/id}")[str]
                // Unknown keys fall back to themselves, which is how the "intranet" case keeps its
                // raw value.
                override fun translateOrKey(str: String) = translate(str) ?: str
            }
        }
    }

    private fun params(url: String) = JsonObject(mapOf("url" to JsonPrimitive(url), "analytics" to JsonObject(mapOf("screenName" to JsonPrimitive("Info")))))

    @Test
    fun theMicrositeFeatureOpensTheTranslatedUrlWithItsStoredValuesInAWebView() {
        // The value is stored JSON-encoded as "\"g-7\""; the assertion below shows it decoded to
        // g-7 when it is substituted, turning ...guest={guest/id} into ...guest=g-7.
        storage.projectNode.storage.setItem(LocalStorageKey("guest/id"), "\"g-7\"")
        val feature = container.get<Feature>(MicrositeFeature.FEATURE_KEY)

        val fragment = feature.createFragment(params("pelvalia.microsite.url")) as MicrositeFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The fragment's root view is the WebView itself, and the shadow reports the URL it last
        // loaded.
        assertEquals("https://fest.test/info?guest=g-7", shadowOf(fragment.view as WebView).lastLoadedUrl)
    }

    @Test
    fun aValueThatIsNoWebUrlKeepsTheRawUrlAndMalformedParamsFail() {
        val feature = container.get<Feature>(MicrositeFeature.FEATURE_KEY)

        // "intranet" has no translation and is not a web URL, yet layoutData.url keeps it
        // unchanged.
        assertEquals("intranet", (feature.createFragment(params("intranet")) as MicrositeFragment).layoutData.url)
        // Params with url but no analytics object must fail with SerializationException, not fall
        // back to defaults.
        assertThrows(SerializationException::class.java) { feature.decodeParams(JsonObject(mapOf("url" to JsonPrimitive("x")))) }
    }
}
