/*
 * Builds a ServiceContainer by hand, registers SampleFeatureModule's assemblies in it and binds a
 * Json instance and a fake ImageService. The fake records every name it is asked for and answers
 * with one fixed drawable. The test takes the feature out of the container under
 * SampleFeature.sampleFeatureKey and creates its fragment from a JSON params object. It then
 * attaches the fragment to a Robolectric activity and drains the main looper so the image result
 * reaches the view. The assertions check that exactly one image was requested, that the layout's
 * two children show the fake's drawable and the text, and that the redirection hash joins both
 * params.
 */
package app.sample.feature

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sampleui.SampleFragment

/**
 * The "LorroRen.Sample" feature SampleFeatureModule registers shows the image and the text its
 * params name, under the hash "<imageName> <text>".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SampleFeatureModuleTest {
    @Test
    fun theSampleFeatureShowsTheImageAndTextItsParamsName() {
        val container = ServiceContainer()
        val logo = ColorDrawable(0xff112233.toInt())
        val requested = mutableListOf<String>()
        // AppComponent.graph is set before the module is registered and the feature resolved, and
        // it wraps the same container the rest of the test fills.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(SampleFeatureModule())
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        // The fake returns a single-item flow holding the logo instance, so the assertSame below
        // can compare the ImageView's drawable by identity rather than equality.
        container.bind(ImageService::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ImageService {
                override fun loadImageDrawable(name: String, firstFlag: Boolean, secondFlag: Boolean, format: Asset.Format.Kind?): Flow<*> {
                    requested += name
                    return flowOf(object : ImageResult(logo) {})
                }
                override fun getImageRatio(name: String, format: Asset.Format.Kind?) = null
                override fun isImageKnown(name: String) = true
                override fun isImageAvailable(name: String) = true
            }
        }
        val feature = container.get<Feature>(SampleFeature.sampleFeatureKey)
        val params = JsonObject(mapOf("text" to JsonPrimitive("Hi"), "imageName" to JsonPrimitive("logo")))

        val fragment = feature.createFragment(params) as SampleFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // commitNow attaches the fragment at once, but work it posts to the main looper, such as
        // delivering the image, only runs once the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle()

        val root = fragment.requireView() as LinearLayout
        assertEquals(listOf("logo"), requested)
        assertSame(logo, (root.getChildAt(0) as ImageView).drawable)
        assertEquals("Hi", (root.getChildAt(1) as TextView).text.toString())
        // With imageName "logo" and text "Hi", the hash's second part is "logo Hi": the image name
        // first, then a single space, then the text.
        assertEquals(RedirectionHash(SampleFeature.sampleFeatureKey, "logo Hi"), fragment.redirectionHash)
    }
}
