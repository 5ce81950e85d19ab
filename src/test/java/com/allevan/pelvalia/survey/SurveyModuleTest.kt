/*
 * Runs the survey feature of SurveyModule against stubs/backend.py on a free port. The survey url
 * param is a translation key, and the placeholder in its template is filled from local storage.
 * The resulting page loads in a WebView with the stored JWT set as a single-sign-on cookie, and a
 * ScreenChange is tracked. Removing the fragment makes the attendee service fetch the attendee's
 * state from the backend into pelvaliaStorage.state, which the test polls until answers appear.
 */
package com.allevan.pelvalia.survey

import analytics.EventPayload
import android.app.Application
import android.content.Context
import android.os.Looper
import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import app.analytics.ScreenChange
import app.attendee.ConcreteAttendeeService
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.modules.BindingFactory
import app.modules.PelvaliaApi
import app.registration2.DefaultRegistrationConfiguration
import app.translation.TextTranslator
import app.ui.binding.ArgsViewModelFactory
import app.utils.pelvaliaStorage
import attendee.AttendeeService
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import di.AppComponent
import feature.Feature
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import metrics.ContentRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import survey.webview.SurveyWebViewFragment

/**
 * The survey feature SurveyModule registers: its web view opens the survey with the attendee's
 * single sign-on cookie, and leaving it fetches the attendee's state again from the backend
 * stand-in (stubs/backend.py, on a free local port).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyModuleTest {
    /**
     * Backend process, started per test in start() and destroyed in stop().
     */
    private lateinit var server: Process
    /**
     * Per-test copy of the example data the backend serves.
     */
    private lateinit var data: File
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    private val container = ServiceContainer()
    /**
     * Analytics events; the test reads the last one as the screen change.
     */
    private val tracked = mutableListOf<EventPayload>()

    @Before
    fun start() {
        data = File(System.getProperty("java.io.tmpdir"), "survey-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Binding port 0 yields a free port, which use releases before the backend binds it.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // Blocks until the backend writes its first output line (stderr merged) or exits.
        server.inputStream.bufferedReader().readLine()

        // Built directly rather than taken from the container and handed to the attendee service
        // below; its fourth value is the state URL the refresh calls.
        val registration = DefaultRegistrationConfiguration()
        registration.store.value = RegistrationConfiguration(
            "http://localhost:$port/pelvalia/", "http://localhost:$port/activate", null, "http://localhost:$port/pelvalia/attendee",
            "brand", "event", "fest", RegistrationConfiguration.Analytics("registration"),
        )
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()), SurveyModule())
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        // Json is bound only under the "localStorage" qualifier here.
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        container.bind(PelvaliaApi::class, ComponentScope.SINGLETON, Unit) { context, it -> BindingFactory(0).invoke(context, it) as PelvaliaApi }
        // The attendee service uses the configuration above and this test's storage, so the
        // refreshed state lands where the assertions read it.
        container.bind(AttendeeService::class, ComponentScope.SINGLETON, Unit) { context, _ -> ConcreteAttendeeService(context.get(), storage, registration) }
        container.bind(ArgsViewModelFactory::class, ComponentScope.PROVIDER, Unit) { _, _ -> ArgsViewModelFactory() }
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                // Template with the placeholder {fest/form}, filled from the storage key of the
                // same name.
                override fun translate(str: String): String? = mapOf("pelvalia.survey.url" to "https://survey.test/{fest/form}")[str]
                override fun translateOrKey(str: String) = translate(str) ?: str
            }
        }
        container.bind(ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ContentRepository {
                override fun onActivityStarted(activityContext: Context) {}
                override fun track(metrics: EventPayload) { tracked += metrics }
                override fun onActivityStopped(activityContext: Context) {}
            }
        }
    }

    @After
    fun stop() {
        server.destroy()
        data.deleteRecursively()
    }

    @Test
    fun theSurveyOpensSignedInAndLeavingItRefreshesTheAttendeesState() {
        // JWT of project "fest", expected back in the single-sign-on cookie.
        storage.project.pelvaliaStorage.jwt().value.set("example-jwt")
        storage.projectNode.storage.setItem(app.installation.LocalStorageKey("fest/form"), "\"autumn\"")
        val params = JsonObject(mapOf("url" to JsonPrimitive("pelvalia.survey.url"), "analytics" to JsonObject(mapOf("screenName" to JsonPrimitive("Survey"), "itemId" to JsonPrimitive("s1")))))
        val fragment = container.get<Feature>(SurveyFeature.KEY).createFragment(params) as SurveyWebViewFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs work posted while the fragment started, including the page load.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://survey.test/autumn", shadowOf(fragment.binding.webView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie("https://survey.test/autumn").contains("singleSignOnToken=example-jwt"))
        // The last tracked event must be a ScreenChange named after the analytics screenName; the
        // cast fails otherwise.
        assertEquals("Survey", (tracked.last() as ScreenChange).screen.name)

        // Removing the fragment is what triggers the state refresh.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, advancing the looper 50 ms per round, until the fetched
        // state has answers.
        while (storage.project.pelvaliaStorage.state.get().answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
        val state = storage.project.pelvaliaStorage.state.get()
        // Diet, access card and registration flag all come from the backend's example data, which
        // proves the state was fetched and stored.
        assertEquals("vegan", state.answers["diet"])
        assertEquals(listOf("vip-lounge"), state.virtualAccessCards)
        assertTrue(state.registration.isRegistered)
    }
}
