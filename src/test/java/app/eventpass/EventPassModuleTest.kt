/*
 * Shows the event pass fragment from the module's feature binding and checks what it displays.
 * Each test gets a fresh container, since JUnit creates a new instance per test. The module is
 * registered there, with a default Json and an in-memory storage resolver bound next to it. The
 * show helper looks the feature up by its key, creates the fragment with analytics parameters,
 * attaches it in a Robolectric activity and idles the main looper. One test stores a registration
 * first and reads its name and code back; the other stores none.
 */
package app.eventpass

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageKey
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import com.allevan.pelvalia.eventpass.initializer.EventPassInitializer
import di.AppComponent
import eventpass.EventPassFragment
import feature.Feature
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The "Pelvalia.EventPass" feature EventPassModule binds shows the pass of the project's
 * registration through the BarcodeViewModel the module binds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventPassModuleTest {
    private val container = ServiceContainer()
    private val storage = LocalStorageResolver("fest", MemoryStorage())

    @Before
    fun bind() {
        // The global graph must point at this container before the feature or the fragment is
        // built.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(EventPassModule())
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
    }

    private fun show(): EventPassFragment {
        val feature = container.get<Feature>(EventPassInitializer.FEATURE_KEY)
        val params = JsonObject(mapOf("analytics" to JsonObject(mapOf("screenName" to JsonPrimitive("Pass")))))
        val fragment = feature.createFragment(params) as EventPassFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, and idling the main looper lets posted work run
        // before the asserts read the views.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theEventPassShowsTheRegistrationsQrCodeAsBarcodeWithTheAttendeesFirstName() {
        // Written straight into the memory storage under the project-prefixed key before the
        // fragment exists, so the pass has a registration to load.
        storage.storage.setItem(
            LocalStorageKey("fest.registration"),
            """{"qrCode":"EP-4711","attendeeId":"a-1","authToken":"t","authTokenExpiresOn":"2026-12-31","attendee":{"firstName":"Ann"}}""",
        )

        val fragment = show()

        assertEquals("Ann", fragment.firstName.text.toString())
        // The same code appears both encoded in the barcode view and as plain text.
        assertEquals("EP-4711", fragment.barcode.barcodeValue)
        assertEquals("EP-4711", fragment.barcodeValue.text.toString())
    }

    @Test
    fun withoutARegistrationThePassIsEmpty() {
        val fragment = show()

        assertEquals("", fragment.firstName.text.toString())
        // With nothing stored, the name and the barcode value are empty strings rather than
        // absent.
        assertEquals("", fragment.barcode.barcodeValue)
    }
}
