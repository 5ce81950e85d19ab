/*
 * Runs a python3 backend process on a free local port over a fresh copy of the example data. It
 * then wires a ServiceContainer with TicketingModule and hand-made bindings for everything the
 * module needs. A member logs in through the magic-link flow against that backend, and the
 * tickets-scan feature's params are taken from the content's root view config. The built fragment
 * is attached to a Robolectric activity. The test waits for the list to fill and checks its ticket
 * and barcode. It then taps logout, has the alert confirmed by a proxy navigator, and checks that
 * the list empties and the logged-in id is cleared.
 */
package app.ticketing.di

import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.color.ColorRepository
import app.color.ThemeColorsProvider
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import app.content3.ProjectTagProvider
import app.device.AndroidDeviceInfo
import app.device.DeviceInfo
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.installation.preferences
import app.installation.project
import app.logging.LogDispatcher
import app.remotestate.RemoteStateDispatcher
import app.secrets.SecretsStore
import app.signing.SignatureGenerator
import app.timezone.TimeZoneProvider
import app.translation.TextTranslator
import com.allevan.lorroren.navigation.route.RouteNavigator
import calrerel.member.CalrerelMemberRepository
import com.allevan.lorroren.color.ColorsConfiguration
import com.allevan.ticketing.ticketsscan.TicketsScanFeature
import di.AppComponent
import feature.Feature
import java.io.File
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.time.ZoneId
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import locale.LocaleManager
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import storage.storageOf
import tickets.databinding.TicketListItemBinding
import tickets.ui.TicketsAdapter
import tickets.ui.TicketsScanFragment

/**
 * The content's "Ticketing.TicketsScan" tab, as TicketingModule binds it, lists the logged-in
 * member's tickets from the backend stand-in (stubs/backend.py) on a free local port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketingModuleTest {
    /**
     * These are known only once startBackend has run, which JUnit calls before each test on a
     * fresh instance, hence lateinit.
     */
    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var baseUrl: String
    /**
     * One in-memory resolver for project "fest" serves the container binding, the
     * SignatureGenerator, and the test's own login and time-zone writes, so all of them see the
     * same preferences.
     */
    private val session = LocalStorageResolver("fest", MemoryStorage())
    private val container = ServiceContainer()

    @Before
    fun startBackend() {
        // A nanoTime suffix gives each run its own directory, so the backend is pointed at a copy
        // and not at stubs/example-data itself.
        data = File(System.getProperty("java.io.tmpdir"), "tickets-scan-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Binding port 0 lets the OS choose a free port. The socket is closed at once by use, so
        // the backend can bind the same number.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // stderr is merged into stdout. The first output line is read only to block until the
        // backend has started, before any request is made.
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/"
    }

    @After
    fun stopBackend() {
        // The copied data directory is removed after the process is destroyed, so each run's
        // records go away with it.
        server.destroy()
        data.deleteRecursively()
    }

    /**
     * Polls at most 200 times: each pass drains the main looper so posted UI work runs, checks
     * done, then sleeps 25 ms, about 5 seconds in all. On timeout it returns without failing, so
     * the assertions after each call report the failure.
     */
    private fun until(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun theTicketsTabListsTheLoggedInMembersTicketsFromTheBackend() {
        // The graph gets this container and the Robolectric application and is installed before
        // the module registers.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        container.registerAssemblies(TicketingModule())
        // The unqualified lookup and the "localStorage" lookup both resolve to the default Json.
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> session }
        container.bind(SecretsStore::class, ComponentScope.SINGLETON, Unit) { _, _ -> SecretsStore(mapOf("calrerelApi" to "example-calrerel-secret")) }
        // the app's Retrofit, over which CalrerelModule binds the Calrerel API
        container.bind(Retrofit::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(Json.asConverterFactory("application/json".toMediaType())).build()
        }
        // The tag is fixed at "fest", the same project name given to the session resolver.
        val tag = MutableStateFlow("fest")
        container.bind(SignatureGenerator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            SignatureGenerator(session, object : ProjectTagProvider {
                override fun getTag(): String = tag.value
                override fun getTagFlow(): StateFlow<String> = tag
            })
        }
        // The empty lambda ignores every state dispatched to it.
        container.bind(RemoteStateDispatcher::class, ComponentScope.SINGLETON, Unit) { _, _ -> RemoteStateDispatcher { } }
        container.bind(ConditionSetEvaluator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            ConcreteConditionSetEvaluator(ConditionFactory { _, _ -> null })
        }
        // the alert asking to confirm the logout, confirmed at once
        val alerts = mutableListOf<String>()
        // A dynamic proxy answers every RouteNavigator call with null. For showAlert only, it
        // records the first argument, the alert title key asserted at the end, and invokes the
        // fifth argument as a no-argument function.
        container.bind(RouteNavigator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RouteNavigator::class.java)) { _, method, args ->
                if (method.name == "showAlert") {
                    alerts += args[0] as String
                    @Suppress("UNCHECKED_CAST") (args[4] as () -> Any?).invoke()
                }
                // Returning null suits methods returning void or an object; a primitive return
                // type would fail when unboxed.
                null
            } as RouteNavigator
        }
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                // Every text is shown as its raw key, which is why the recorded alert title is a
                // key.
                override fun translate(str: String): String? = null
                override fun translateOrKey(str: String): String = str
            }
        }
        container.bind(TimeZoneProvider::class, ComponentScope.SINGLETON, Unit) { _, _ -> TimeZoneProvider { ZoneId.systemDefault() } }
        container.bind(DeviceInfo::class, ComponentScope.SINGLETON, Unit) { _, _ -> AndroidDeviceInfo() }
        // The ColorRepository is built from the demo content's own colours config, read straight
        // from the example data.
        container.bind(ColorRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            ThemeColorsProvider().apply {
                setConfiguration(Json.decodeFromString(ColorsConfiguration.serializer(), File("stubs/example-data/content/demo-2026/colors/config.json").readText()))
            }
        }

        // ann logs in with her magic link's token, as the Calrerel login page does
        val members = container.get<CalrerelMemberRepository>()
        val member = runBlocking {
            members.sendMagicLink(baseUrl + "calrerel/", "app://links/calrerel-magic-link", "ann@example.com")
            // The regex takes the first quoted key that opens an object in the backend's
            // magic-link records, and uses it as the token. The !! fails the test at once if the
            // file has no such entry.
            val token = Regex("\"([^\"]+)\": \\{").find(File(data, "records/magic-links.json").readText())!!.groupValues[1]
            // verifyToken yields the member or null, and !! stops the test here if the backend
            // refuses the token.
            members.verifyToken(baseUrl + "calrerel/", token)!!
        }
        // The project's zone is set to the JVM default, the same zone the bound TimeZoneProvider
        // returns.
        session.preferences.project().iana.set(TimeZone.getDefault().id)
        // The final assertion expects this logged-in id to be null again after logout.
        storageOf(session.preferences).loggedIn().set(member.data.id)

        // the content's tickets tab, its urls on the stand-in
        val config = File("stubs/example-data/content/demo-2026/rootView/config.json").readText().replace("\${BASE_URL}", baseUrl)
        val tab = Json.parseToJsonElement(config)
        // Searches the whole config tree for the first feature whose key names the tickets-scan
        // feature, and !! fails the test if none is found.
        val params = findFeatureParams(tab, TicketsScanFeature.FEATURE_KEY.name)!!
        val feature = container.get<Feature>(TicketsScanFeature.FEATURE_KEY)
        // decodeParams turns the raw JSON into the feature's params type first. The cast fails if
        // the layout is not a TicketsScanFragment.
        val screen = feature.createLayout(feature.decodeParams(params)) as TicketsScanFragment

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before polling starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // A count above zero marks the end of the first load from the backend.
        until { screen.adapter.itemCount > 0 }
        // the void ticket is left out
        assertEquals(listOf("Weekend pass"), screen.adapter.tickets.map { it.title })
        // findViewHolderForAdapterPosition returns only bound rows, and the looper runs inside
        // until have already laid the list out.
        val row = screen.list.findViewHolderForAdapterPosition(0) as TicketsAdapter.TicketViewHolder
        val binding: TicketListItemBinding = row.binding
        assertEquals("T-1001", binding.barcodeValue.text.toString())

        // its logout button, once the alert is confirmed, logs ann out and shows no tickets
        (screen.view as ViewGroup).getChildAt(1).performClick()
        // The click runs the logout alert, which the proxy confirms at once, so polling only has
        // to wait for the adapter to empty.
        until { screen.adapter.itemCount == 0 }
        assertEquals(listOf("ticketing.tickets_scan.logout.alert.title"), alerts)
        assertEquals(0, screen.adapter.itemCount)
        assertEquals(null, storageOf(session.preferences).loggedIn().storageOrNull())
    }

    /**
     * Depth-first search. An object whose "feature" object has a key containing the quoted name
     * yields that feature's "params". Otherwise the object's values, or an array's elements, are
     * searched in order, and the first non-null result wins. Matching on the quoted name against
     * the key's JSON text (toString keeps the quotes of a string) avoids hits on a longer name
     * that merely contains it.
     */
    private fun findFeatureParams(node: kotlinx.serialization.json.JsonElement, name: String): kotlinx.serialization.json.JsonElement? = when (node) {
        is JsonObject -> (node["feature"] as? JsonObject)?.takeIf { it["key"].toString().contains("\"$name\"") }?.get("params")
            ?: node.values.firstNotNullOfOrNull { findFeatureParams(it, name) }
        is JsonArray -> node.firstNotNullOfOrNull { findFeatureParams(it, name) }
        else -> null
    }
}
