/*
 * Checks under Robolectric that the feature ServicesModule registers under
 * LocalStorageService.FEATURE_KEY renders a TextView holding a translated label and a stored
 * value. The container receives the module's assemblies first. In-memory storage and a fixed
 * translator are then bound as singletons. The resolved feature builds a fragment from JSON params
 * naming the storage key, and the fragment is attached to a real activity before its view is read.
 */
package app.services.registration

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.installation.LocalStorage
import app.installation.LocalStorageKey
import app.installation.MemoryStorage
import com.google.android.gms.internal.measurement.e0_2
import feature.Feature
import kotlinx.serialization.json.Json
import localization.LocalizationService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import registry.FactoryDefinition

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServicesModuleTest {
    // ServicesModule's local storage feature, built from the container's storage and texts
    @Test
    fun theLocalStorageFeatureShowsTheValueStoredUnderItsKey() {
        val storage = MemoryStorage()
        // The key is both the storage key and the translation key, because the fragment's params
        // below name exactly this string.
        storage.setItem(LocalStorageKey("@.greeting"), "hello")
        val texts = object : LocalizationService {
            // Only the stored key has a translation, so any other lookup returns null and
            // translateOrKey falls back to the key itself.
            override fun translate(str: String): String? = if (str == "@.greeting") "Greeting" else null
            override fun translateOrKey(str: String): String = translate(str) ?: str
        }
        // The container is built in the test body, so no state carries over between runs.
        val container = ServiceContainer()
        container.registerAssemblies(ServicesModule())
        container.bind(LocalStorage::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        container.bind(LocalizationService::class, ComponentScope.SINGLETON, Unit) { _, _ -> texts }

        val feature = e0_2.g(container.resolve(Feature::class, LocalStorageService.FEATURE_KEY, FactoryDefinition())) as Feature
        // The params are a JSON object whose key member selects both the stored value and its
        // label.
        val screen = feature.createFragment(Json.parseToJsonElement("""{"key":"@.greeting"}"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView already has a view by the
        // assertion.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // The expected text traces as translate("@.greeting") = "Greeting", then ": ", then the
        // stored "hello".
        assertEquals("Greeting: hello", (screen.requireView() as TextView).text.toString())
    }
}
