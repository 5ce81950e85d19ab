/*
 * Runs the Elvetix check-in screen end to end under Robolectric. Each test copies the example data
 * to a fresh temp directory, starts stubs/backend.py as a Python process on a free port, and wires
 * a ServiceContainer with the real modules plus silent or inert services. It also writes a JWT and
 * a user token into the project storage. scan() opens the feature's fragment in an activity and
 * hands a code straight to its scanner, and idleUntil() then pumps the main looper while the
 * request to the backend runs. Results are read back from the backend's records files and from the
 * fragment's views.
 */
package com.allevan.pelvalia.elvetix

import analytics.EventPayload
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.modules.BindingFactory
import app.modules.PelvaliaApi
import app.translation.TextTranslator
import app.utils.pelvaliaStorage
import com.allevan.lorroren.navigation.route.RouteNavigator
import di.AppComponent
import elvetix.ElvetixFragment
import feature.Feature
import java.io.File
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import locale.LocaleManager
import metrics.ContentRepository
import navigation.DeepLinkResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screen.ScreenState

/**
 * The check-in screen ElvetixModule registers: a code the camera scanner reads is checked in at
 * the backend stand-in (stubs/backend.py, on a free local port) with the attendee's stored
 * credentials; a module the backend does not know shows the error overlay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElvetixModuleTest {
    /**
     * Python backend process, started in start() and destroyed in stop(); the tests reach it only
     * over HTTP on port.
     */
    private lateinit var server: Process
    /**
     * Per-test copy of stubs/example-data that the backend reads and writes, so
     * records/check-ins.json exists only after a check-in was accepted.
     */
    private lateinit var data: File
    /**
     * Set in start() and built into the checkinUrl that scan() passes to the fragment.
     */
    private var port = 0
    /**
     * In-memory storage for project "fest", bound as the LocalStorageResolver singleton so the
     * screen resolves the same instance that start() writes the credentials into.
     */
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    private val container = ServiceContainer()

    /**
     * Builds a dynamic proxy of interface T whose every call returns null, for services the
     * container must supply but these tests never check; a proxied method with a primitive return
     * type would throw NullPointerException instead of returning.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun start() {
        // nanoTime keeps the directory name unique, so repeated or parallel runs never share
        // records.
        data = File(System.getProperty("java.io.tmpdir"), "elvetix-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Binding port 0 lets the OS pick a free port, and use closes the socket again before the
        // backend is told to bind that same port.
        port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // Blocks until the process writes its first line (stdout and stderr are merged above) or
        // exits, so no test starts before the backend has printed anything.
        server.inputStream.bufferedReader().readLine()

        // Grants the camera permission on the Robolectric application up front, so opening the
        // scanner needs no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        // Points the global AppComponent.graph at this test's container; it is reassigned in every
        // setup because each test instance has its own container.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        // Real modules, including ElvetixModule, which supplies the feature that scan() resolves;
        // the binds below provide the services these modules draw from the container.
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()), app.permissions.ModuleDefinition(), ElvetixModule())
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        // The API client comes from BindingFactory using the container's context, so it resolves
        // its own dependencies from the same bindings.
        container.bind(PelvaliaApi::class, ComponentScope.SINGLETON, Unit) { context, it -> BindingFactory(0).invoke(context, it) as PelvaliaApi }
        container.bind(RouteNavigator::class, ComponentScope.SINGLETON, Unit) { _, _ -> unused<RouteNavigator>() }
        container.bind(DeepLinkResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> unused<DeepLinkResolver>() }
        container.bind(ScreenState::class, ComponentScope.SINGLETON, Unit) { _, _ -> unused<ScreenState>() }
        // Translator that knows no strings: translate gives null and translateOrKey returns the
        // key unchanged, so screen texts stay as their keys.
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                override fun translate(str: String): String? = null
                override fun translateOrKey(str: String) = str
            }
        }
        // Analytics sink that drops every event and lifecycle call.
        container.bind(ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ContentRepository {
                override fun onActivityStarted(activityContext: Context) {}
                override fun track(metrics: EventPayload) {}
                override fun onActivityStopped(activityContext: Context) {}
            }
        }
        // Credentials the check-in must carry; the first test expects exactly these strings in the
        // backend's record.
        storage.project.pelvaliaStorage.jwt().value.set("example-jwt")
        storage.project.pelvaliaStorage.userToken().value.set("attendee-7")
    }

    @After
    fun stop() {
        // Stops the backend and deletes the copied data, so the next test starts again from the
        // untouched example data.
        server.destroy()
        data.deleteRecursively()
    }

    /**
     * Opens the check-in screen and scans one code. The params point checkinUrl at this test's
     * backend port and give the analytics screen name.
     */
    private fun scan(code: String): ElvetixFragment {
        val params = JsonObject(mapOf(
            "checkinUrl" to JsonPrimitive("http://localhost:$port/pelvalia/check-in/"),
            "analytics" to JsonObject(mapOf("screenName" to JsonPrimitive("Fan scan"))),
        ))
        // The cast fails at once if the feature builds any fragment other than ElvetixFragment.
        val fragment = container.get<Feature>(ElvetixFeature.FEATURE_KEY).createFragment(params) as ElvetixFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before the looper is
        // idled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work the fragment posted while starting, before the code is decoded.
        shadowOf(Looper.getMainLooper()).idle()
        // Hands the code to the scanner as if the camera had read it; the check-in then runs
        // asynchronously, so callers wait with idleUntil.
        fragment.codeScanner.decode(code)
        return fragment
    }

    /**
     * Polls done for at most 10 seconds of wall time, advancing the main looper by 50 ms per round
     * so posted and delayed UI work runs while the HTTP call completes elsewhere. It returns
     * quietly on timeout, which leaves the assertions that follow to report the failure; a
     * condition met on the third round costs 150 ms of looper time.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun aScannedModuleIsCheckedInAtTheBackend() {
        val fragment = scan("gate-north")
        val checkIns = File(data, "records/check-ins.json")
        // Besides the record file, this waits for the scanner preview to be active again after the
        // decode, so the fragment has finished handling the response.
        idleUntil { checkIns.exists() && fragment.codeScanner.isPreviewActive }

        // single() also asserts there was exactly one check-in: zero or two records throw.
        val checkIn = (Json.parseToJsonElement(checkIns.readText()) as JsonArray).single().jsonObject
        assertEquals("gate-north", checkIn["moduleId"]!!.jsonPrimitive.content)
        assertEquals("attendee-7", checkIn["userToken"]!!.jsonPrimitive.content)
        assertEquals("example-jwt", checkIn["jwt"]!!.jsonPrimitive.content)
    }

    @Test
    fun anUnknownModuleShowsTheError() {
        val fragment = scan("side-gate")
        // Waits until the error text becomes visible; the backend does not know "side-gate".
        idleUntil { fragment.binding.scannerLayout.errorTv.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, fragment.binding.scannerLayout.errorSquare.visibility)
        // The rejected scan must not create the records file at all.
        assertFalse(File(data, "records/check-ins.json").exists())
    }
}
