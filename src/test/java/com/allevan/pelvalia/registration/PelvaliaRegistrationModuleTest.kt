/*
 * Drives the registration feature of PelvaliaRegistrationModule against stubs/backend.py on a free
 * port, with a registration configuration pointing every URL at that port. Services around the
 * module are bound so the tests can observe them. Dispatched remote-state entries and tracked
 * analytics events are collected in lists, and a content repository answers only getProjectKeys.
 * The tests cover importing an attendee from another project when the screen opens, and
 * registering through a message from the page's JavaScript interface. They also cover the
 * device-linking command, which either reloads a shown registration screen or presents a new one
 * through the Router.
 */
package com.allevan.pelvalia.registration

import analytics.EventPayload
import android.app.Application
import android.content.Context
import android.os.Looper
import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import app.attendee.ConcreteAttendeeService
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import app.conditions.JsonConditionParser
import app.content3.ContentRepository
import app.content3.ProjectTagProvider
import app.di.bindings.RootViewModule
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.feature.RegistrationFeature
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.modules.BindingFactory
import app.modules.PelvaliaApi
import app.registration2.RegistrationConfigurationHolder
import app.remotestate.RemoteStateDispatcher
import app.ui.binding.ArgsViewModelFactory
import app.utils.pelvaliaStorage
import attendee.AttendeeService
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.lorroren.navigation.feature.DIFeatureResolver
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.Router
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import di.AppComponent
import feature.Feature
import features.FeatureResolver
import java.io.File
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registration.RegistrationFragment

/**
 * The registration PelvaliaRegistrationModule registers, against the backend stand-in
 * (stubs/backend.py, on a free local port): opening the registration screen in a project without a
 * registration imports the attendee registered in another project, and the registered condition
 * turns true.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PelvaliaRegistrationModuleTest {
    /**
     * Backend process, started per test in start() and destroyed in stop().
     */
    private lateinit var server: Process
    /**
     * Per-test copy of the example data; the backend writes records/attendee-imports.json here.
     */
    private lateinit var data: File
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    private val container = ServiceContainer()
    /**
     * Every RemoteStateEntry the screen dispatches; the first test waits for this to fill as its
     * sign that the import has finished.
     */
    private val dispatched = mutableListOf<RemoteStateEntry>()
    /**
     * Analytics events, checked by the message test for a single UserRegistrationEvent.
     */
    private val tracked = mutableListOf<EventPayload>()

    @Before
    fun start() {
        data = File(System.getProperty("java.io.tmpdir"), "registration-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Binding port 0 yields a free port; use closes the socket before the backend binds it.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // Blocks until the backend writes its first output line (stderr merged) or exits.
        server.inputStream.bufferedReader().readLine()

        // Unlike the other tests, the graph gets the application as context here.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()), RootViewModule(), PelvaliaRegistrationModule())
        // Can only be set after registerAssemblies, since the holder is resolved from the
        // container. Arguments in order: API base, page loaded as activationUrl, an absent
        // optional value, attendee state URL, brand, event, project "fest" and analytics. Brand
        // and event reappear in the import record asserted below.
        container.get<RegistrationConfigurationHolder>().store.value = RegistrationConfiguration(
            "http://localhost:$port/pelvalia", "http://localhost:$port/files/registration.html", null, "http://localhost:$port/pelvalia/attendee",
            "allevan", "fest-2026", "fest", RegistrationConfiguration.Analytics("Registration"),
        )
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        // Json is bound twice, unqualified and under the "localStorage" qualifier, because both
        // lookups are made.
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        container.bind(PelvaliaApi::class, ComponentScope.SINGLETON, Unit) { context, it -> BindingFactory(0).invoke(context, it) as PelvaliaApi }
        // The attendee service shares this test's storage, so tokens it writes can be read through
        // storage in the assertions.
        container.bind(AttendeeService::class, ComponentScope.SINGLETON, Unit) { context, _ -> ConcreteAttendeeService(context.get(), storage, context.get()) }
        container.bind(ArgsViewModelFactory::class, ComponentScope.PROVIDER, Unit) { _, _ -> ArgsViewModelFactory() }
        // Records each dispatched entry instead of sending it anywhere.
        container.bind(RemoteStateDispatcher::class, ComponentScope.SINGLETON, Unit) { _, _ -> RemoteStateDispatcher { dispatched += it } }
        // Proxy answering only getProjectKeys, with the ordered set winter, fest; any other call
        // throws UnsupportedOperationException, so a test fails loudly if the registration code
        // needs more content.
        container.bind(ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            Proxy.newProxyInstance(ContentRepository::class.java.classLoader, arrayOf(ContentRepository::class.java)) { _, method, _ ->
                if (method.name == "getProjectKeys") linkedSetOf("winter", "fest") else throw UnsupportedOperationException(method.name)
            } as ContentRepository
        }
        container.bind(metrics.ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : metrics.ContentRepository {
                override fun onActivityStarted(activityContext: Context) {}
                override fun track(metrics: EventPayload) { tracked += metrics }
                override fun onActivityStopped(activityContext: Context) {}
            }
        }
        // what the root view module needs from other modules
        container.bind(FeatureResolver::class, ComponentScope.PROVIDER, Unit) { _, _ -> DIFeatureResolver() }
        // Project tag fixed to "fest", the same project the storage resolves.
        container.bind(ProjectTagProvider::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ProjectTagProvider {
                override fun getTag() = "fest"
                override fun getTagFlow() = MutableStateFlow("fest")
            }
        }
        // Condition factory that yields null for every condition key.
        container.bind(ConditionSetEvaluator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            ConcreteConditionSetEvaluator(ConditionFactory { _, _ -> null })
        }
        // Unconfined runs launched coroutines on the calling thread right away, up to their first
        // suspension.
        container.bind(CoroutineScope::class, ComponentScope.SINGLETON, "singleThreadScope") { _, _ -> CoroutineScope(Dispatchers.Unconfined) }
    }

    @After
    fun stop() {
        // Stops the backend and deletes the copied data, so each test begins with no import
        // records.
        server.destroy()
        data.deleteRecursively()
    }

    @Test
    fun theRegistrationImportsTheAttendeeAndTheRegisteredConditionTurnsTrue() {
        // Only project "winter" has a JWT; "fest" has none, so opening the screen has to import
        // the attendee from winter.
        storage.withProject("winter").preferences.pelvaliaStorage.jwt().value.set("example-jwt")
        val registered = container.get<JsonConditionParser>(PelvaliaRegisteredCondition.KEY)
        val params = JsonObject(mapOf("isRegistered" to JsonPrimitive(true)))
        // Not yet registered in "fest".
        assertFalse(registered.evaluate(params))

        // The registration feature takes no params here; its URLs come from the configuration
        // holder.
        val fragment = container.get<Feature>(RegistrationFeature.KEY).createFragment(null) as RegistrationFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Pumps the main looper in 50 ms steps for up to 10 seconds until the screen dispatches a
        // remote state.
        val end = System.currentTimeMillis() + 10_000
        while (dispatched.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }

        assertTrue(registered.evaluate(params))
        // single() also requires exactly one import request at the backend.
        val import = Json.parseToJsonElement(File(data, "records/attendee-imports.json").readText()).jsonArray.single().jsonObject
        val jwt = storage.project.pelvaliaStorage.jwt().value.get()
        // The import must carry brand and event from the configuration, the winter JWT as
        // fromToken, and as authToken the JWT now stored for "fest".
        assertEquals(listOf("allevan", "fest-2026", "example-jwt", jwt), listOf("brand", "multievent", "fromToken", "authToken").map { import[it]!!.jsonPrimitive.content })
        val url = (container.get<RegistrationConfigurationHolder>().store.value)!!.activationUrl
        assertEquals(url, shadowOf(fragment.webViewBinding.webView).lastLoadedUrl)
        // The page receives the fest JWT as an authToken cookie for the activation URL.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("authToken=$jwt"))
        val state = dispatched.single()
        assertEquals("pelvalia", state.key)
        // The dispatched state is keyed "pelvalia", and its answers come from the backend's
        // example data.
        assertEquals("vegan", state.value!!.jsonObject["answers"]!!.jsonObject["diet"]!!.jsonPrimitive.content)
    }

    @Test
    fun theRegistrationPagesMessageRegistersTheAttendee() {
        val registered = container.get<JsonConditionParser>(PelvaliaRegisteredCondition.KEY)
        val params = JsonObject(mapOf("isRegistered" to JsonPrimitive(true)))
        val fragment = container.get<Feature>(RegistrationFeature.KEY).createFragment(null) as RegistrationFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webView = shadowOf(fragment.webViewBinding.webView)
        val end = System.currentTimeMillis() + 10_000
        // No JWT is stored in any project here; the loop waits only for the page to load.
        while (webView.lastLoadedUrl == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
        assertFalse(registered.evaluate(params))

        // The page reaches the app through this JavaScript interface; calling postMessage directly
        // stands in for the page's script.
        val broker = webView.getJavascriptInterface("tzMobileMessageBroker") as flow.MessageBroker
        broker.postMessage("""{"type":"registration","data":{"qrCode":"QR-1","attendeeId":"a1","authToken":"example-jwt","authTokenExpiresOn":"2026-12-31"}}""")

        // Asserted without idling the looper, so the message has to be handled within postMessage.
        assertTrue(registered.evaluate(params))
        assertEquals("example-jwt", storage.project.pelvaliaStorage.jwt().value.get())
        // Exactly one registration event, not one per message handler.
        assertEquals(1, tracked.filterIsInstance<RegistrationFragment.UserRegistrationEvent>().size)
    }

    @Test
    fun theDeviceLinkingCommandOpensItsPageInTheRegistrationShown() {
        val fragment = container.get<Feature>(RegistrationFeature.KEY).createFragment(null) as RegistrationFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val linking = "http://localhost/pelvalia/link?code=7"
        // Bound after the fragment is shown; every Router call throws, so the test fails if the
        // command navigates instead of using the shown registration screen.
        container.bind(Router::class, ComponentScope.PROVIDER, Unit) { _, _ ->
            Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as Router
        }

        val webView = shadowOf(fragment.webViewBinding.webView)
        val shown = System.currentTimeMillis() + 10_000
        // Waits for the first page to load, so the next wait can tell the linking URL apart from
        // it.
        while (webView.lastLoadedUrl == null && System.currentTimeMillis() < shown) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }

        val command = container.get<app.commands.CommandParser>(com.allevan.pelvalia.registration.commands.DeviceLinkingCommand.KEY)
        // The shown RegistrationFragment is passed as the command's context, so the linking page
        // should load in that fragment's WebView.
        command.parse(JsonObject(mapOf("url" to JsonPrimitive(linking))), fragment)
        val end = System.currentTimeMillis() + 10_000
        // Loading is asynchronous; the loop runs until the WebView reports exactly the linking URL
        // or 10 seconds pass.
        while (webView.lastLoadedUrl != linking && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(linking, webView.lastLoadedUrl)
    }

    @Test
    fun elsewhereTheDeviceLinkingCommandPresentsTheRegistrationWithItsPage() {
        // Plain fragment with no registration screen, so the command must navigate.
        val shown = androidx.fragment.app.Fragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shown).commitNow()
        val routes = mutableListOf<Route>()
        // Router recording every navigate call with a Route argument; any other call throws.
        container.bind(Router::class, ComponentScope.PROVIDER, Unit) { _, _ ->
            Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, method, args ->
                if (method.name == "navigate" && args[0] is Route) routes += args[0] as Route else throw UnsupportedOperationException(method.name)
            } as Router
        }
        val linking = "http://localhost/pelvalia/link?code=7"

        val command = container.get<app.commands.CommandParser>(com.allevan.pelvalia.registration.commands.DeviceLinkingCommand.KEY)
        command.parse(JsonObject(mapOf("url" to JsonPrimitive(linking))), shown)
        val end = System.currentTimeMillis() + 10_000
        while (routes.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }

        // Exactly one route, and it must be Route.Present; anything else fails the cast or
        // single().
        val feature = (routes.single() as Route.Present).feature
        assertEquals(RegistrationFeature.KEY, feature.key)
        val screen = container.get<Feature>(feature.key).createFragment(feature.params) as RegistrationFragment
        // Building the presented feature from its params yields a registration screen whose layout
        // data holds the linking URL.
        assertEquals(linking, (screen.data as com.allevan.pelvalia.registration.initializer.RegistrationLayoutData).url)
    }
}
