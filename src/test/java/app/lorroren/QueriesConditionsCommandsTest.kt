package app.lorroren

import android.app.Application
import app.conditions.ConditionSetEvaluator
import app.conditions.JsonConditionParser
import app.installation.LocalStorageKey
import app.installation.LocalStorageName
import app.installation.LocalStorageResolver
import app.json.element.QueryGrammar
import app.parser.ParseException
import app.parser.TextParsers
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.localstorage.LocalStorageQueryCondition
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import org.junit.Assert.fail
import storage.storageOf
import storage.tokenStorage
import app.cache.EmptyConfiguration
import filters.ConditionFilters
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.content2.ContentLoader
import app.content3.ContentRepository
import app.core.config.CoreConfigurationHolder
import app.di.container.ServiceContainer
import app.di.get
import app.di2.AppModule
import app.logging.LogDispatcher
import catalog.CoreModules
import ota.OTAContentRepository
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.lorroren.navigation.NavigationController
import com.allevan.lorroren.navigation.route.Router
import di.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.ServerSocket
import java.time.Duration

/**
 * JSON queries, condition sets and commands in a container loaded as KibaApplication loads it
 * (di2.AppModule, then catalog.CoreModules), with the content the backend stand-in
 * (stubs/backend.py) publishes over the air.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueriesConditionsCommandsTest {
    companion object {
        // the encrypted local storage's keystore, as the app has it
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    /** A screen holding its own navigation stack, as the app's root layout does. */
    class Host : Fragment(), NavigationController<Any> {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var baseUrl: String
    private val container = ServiceContainer()
    private val host = Host()

    @Before
    fun start() {
        data = File(System.getProperty("java.io.tmpdir"), "queries-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // the backend publishes a newer version of the bundled project's content
        File(data, "contents.json").apply { writeText(readText().replace("\"version\": 2", "\"version\": 3")) }
        File(data, "content/demo-2026/version.json").apply { writeText(readText().replace("\"version\": 2", "\"version\": 3")) }
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/"

        val app = RuntimeEnvironment.getApplication()
        container.registerAssemblies(AppModule(app))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        AppComponent.graph = LocaleManager(LogDispatcher(), container, app)
        container.loadAssemblies(emptyList())
        runBlocking {
            container.get<ContentLoader>().load()
            // the bundled content's OTA url, on this run's stand-in
            @Suppress("UNCHECKED_CAST")
            val core = container.get<CoreConfigurationHolder>().state as MutableStateFlow<CoreConfiguration?>
            core.value = core.value!!.copy(ota = CoreConfiguration.OTA("${baseUrl}contents"))
            val ota = container.get<OTAContentRepository>()
            val content = ota.fetchContent(ota.fetchOTAContent(Duration.ofSeconds(10))!!, false, null)!!
            container.get<ContentRepository>().applyContent(content, false)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    }

    @After
    fun stop() {
        server.destroy()
        data.deleteRecursively()
    }

    private fun open(link: String): Fragment? {
        container.get<Router>().navigate(link, host, emptyMap())
        host.childFragmentManager.executePendingTransactions()
        return host.childFragmentManager.fragments.lastOrNull()
    }

    private fun until(done: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun aQueryOverTheInboxTheAppStoredGivesItsValueAndAMalformedOneFailsAtItsPosition() {
        // the inbox screen stores the backend's notifications offline
        open("app://links/inbox")
        val storage = container.get<LocalStorageResolver>()
        val key = LocalStorageKey("@.inbox.offlineItems").withName((storage.projectNode.key as LocalStorageName).name)
        until { storage.storage.read(key)?.let { Json.parseToJsonElement(it).jsonArray.size } == 2 }
        val stored = Json.parseToJsonElement(storage.storage.read(key)!!)

        val query = ".[.onTap.routeLink == \"app://links/about\" || !.message] @ .id | .0"
        assertEquals(JsonPrimitive("n2"), TextParsers.parse(query, QueryGrammar.valueExpression).evaluate(stored))
        val condition = container.get<JsonConditionParser>(LocalStorageQueryCondition.key)
        assertTrue(condition.evaluate(buildJsonObject { put("key", "@.inbox.offlineItems"); put("query", "(.# >= 2) && (.-1.title == \"Welcome\")") }))
        try {
            condition.evaluate(buildJsonObject { put("key", "@.inbox.offlineItems"); put("query", ".[.id == \"n2\"") })
            fail()
        } catch (e: ParseException) {
            assertEquals(1, e.index)
        }
    }

    @Test
    fun theContentsLoginPageIsOnboardedUntilItsQueryFindsALoggedInMember() {
        val evaluator = container.get<ConditionSetEvaluator>()
        val pages = container.get<EmptyConfiguration>().configurationFlow.value!!.pages
        assertEquals(listOf("calrerel-login"), ConditionFilters.filter(pages, evaluator).map { it.id })

        storageOf(container.get<LocalStorageResolver>().preferences).loggedIn().set("m-1")

        assertEquals(emptyList<Any>(), ConditionFilters.filter(pages, evaluator))
    }

    @Test
    fun aConditionSetOfTheContentsKindIsCheckedAgainWhenTheStateItReadsChanges() = runBlocking {
        val evaluator = container.get<ConditionSetEvaluator>()
        val set = Json.decodeFromString(ConditionSet.serializer(), """{"mode": "Any", "conditions": [
            {"key": "Core.MetadataQuery", "params": {"query": ".container == \"map\""}},
            {"key": "Core.Platform", "params": {"platform": "ios"}}]}""")
        val seen = mutableListOf<Boolean>()

        val job = launch { evaluator.observeSatisfied(set).distinctUntilChanged().take(2).toList(seen) }
        while (seen.isEmpty()) yield()
        evaluator.currentState().value = buildJsonObject { put("container", "map") }
        job.join()

        assertEquals(listOf(false, true), seen)
        assertTrue(evaluator.isSatisfied(set))
    }

    @Test
    fun theContentsMagicLinkCommandParsesItsTokenAndOpensItsRoute() {
        val storage = container.get<LocalStorageResolver>()

        open("app://links/calrerel-magic-link?token=abc")
        until { host.childFragmentManager.fragments.isNotEmpty() }

        assertEquals("abc", storage.preferences.tokenStorage().magicLinkToken().storageOrNull())
        assertEquals("TicketsScanFragment", host.childFragmentManager.fragments.last().javaClass.simpleName)
    }
}
