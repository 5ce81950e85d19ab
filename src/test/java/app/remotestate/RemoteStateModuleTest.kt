/*
 * Runs the remote state dispatcher that RemoteStateModule binds against a local HTTP server. Each
 * test builds a container with the app module, this module and fixed bindings for storage, project
 * tag, configuration and a background scope, then resolves the dispatcher. Entries are stored
 * first and leave the store only after the server accepts them, so tests check both what was
 * posted and that the stored queue empties. One test holds back the configuration to see nothing
 * sent before it arrives. Another fails the first post with 500 to see the entry kept and resent.
 */
package app.remotestate

import android.app.Application
import app.content3.ProjectTagProvider
import app.core.config.CoreConfigurationHolder
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di2.AppModule
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.installation.StorageDelegate
import app.logging.LogDispatcher
import app.logging.Logger
import app.signing.SignatureGenerator
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.core.remotestate.RemoteStateEntry.RemoteStateEntryType
import com.google.android.gms.internal.measurement.e0_2
import com.sun.net.httpserver.HttpServer
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registry.FactoryDefinition
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteStateModuleTest {
    /** The backend's remote state endpoint: answers with the status of [statuses] in turn, records what it is sent. */
    private val received = LinkedBlockingQueue<Pair<String, String>>()
    /**
     * Each request takes the next status from here; with none left it answers 200.
     */
    private val statuses = LinkedBlockingQueue<Int>()
    /**
     * Port 0 lets the system pick a free port, read back through server.address for the
     * configuration's URL.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/remote-state/") { exchange ->
            // answers with what it stores: here, what it was sent
            val reply = exchange.requestBody.readBytes()
            received.add(exchange.requestURI.path to reply.decodeToString())
            exchange.sendResponseHeaders(statuses.poll() ?: 200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }
    private val storage = MemoryStorage()
    /**
     * One resolver over one memory storage for the whole test, shared by the container's bindings
     * and the signature generator.
     */
    private val resolver = LocalStorageResolver("fest", storage)

    @After
    fun stop() = server.stop(0)

    private val configuration = CoreConfiguration(remoteState = CoreConfiguration.RemoteState("http://localhost:${server.address.port}/remote-state/"))

    /**
     * The default holder already has the configuration; passing an empty one lets a test hold the
     * project back.
     */
    private fun dispatcher(holder: CoreConfigurationHolder = CoreConfigurationHolder().also { it.configFlow.value = configuration }): CmsRemoteStateDispatcher {
        val tag = object : ProjectTagProvider {
            override fun getTag() = "fest"
            override fun getTagFlow(): StateFlow<String> = MutableStateFlow("fest")
        }
        val container = ServiceContainer()
        container.registerAssemblies(AppModule(RuntimeEnvironment.getApplication()), RemoteStateModule())
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> resolver }
        container.bind(ProjectTagProvider::class, ComponentScope.SINGLETON, Unit) { _, _ -> tag }
        container.bind(CoreConfigurationHolder::class, ComponentScope.SINGLETON, Unit) { _, _ -> holder }
        container.bind(SignatureGenerator::class, ComponentScope.SINGLETON, Unit) { _, _ -> SignatureGenerator(resolver, tag) }
        // The "singleThreadScope" runs on Dispatchers.Default, so the dispatcher's work leaves the
        // test thread and the test has to wait for it.
        container.bind(CoroutineScope::class, ComponentScope.SINGLETON, "singleThreadScope") { _, _ -> CoroutineScope(Dispatchers.Default) }
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        val dispatcher = e0_2.g(container.resolve(RemoteStateDispatcher::class, Unit, FactoryDefinition())) as CmsRemoteStateDispatcher
        // the configuration there, the project's dispatcher is made (and sends what is stored)
        if (holder.configFlow.value != null) waitFor { dispatcher.projectDispatchers["fest"] != null }
        return dispatcher
    }

    /**
     * Reads the entries property of the storage's delegate by calling its getValue with its entry
     * in delegatedProperties.
     */
    private fun stored() = Logger.delegateFor(storage).let { it.entries.getValue(it, StorageDelegate.delegatedProperties[0]) }

    private fun storedEntries(): List<RemoteStateEntry> = stored().getter.invoke()

    @Test
    fun theCollectorSendsTheStoredEntriesOnceTheProjectsConfigurationArrives() {
        val holder = CoreConfigurationHolder()
        dispatcher(holder)
        stored().set(listOf(RemoteStateEntry("carrier", JsonPrimitive("Telco"), RemoteStateEntryType.APP, false)))
        // Without a configuration nothing may be posted within 300 ms, though an entry is stored.
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))

        holder.configFlow.value = configuration

        // Stored entries are grouped by type, then keyed by their key.
        assertEquals("""{"APP":{"carrier":"Telco"}}""", received.poll(10, TimeUnit.SECONDS)?.second)
        waitFor { storedEntries().isEmpty() }
    }

    @Test
    fun aDispatchedEntryIsPostedToTheInstallationsRemoteStateAndLeavesTheQueue() {
        val dispatcher = dispatcher()
        // Read before dispatching, since the post goes to a path ending in this installation id.
        val installationId = resolver.installationIdProvider.installationId.state.value

        dispatcher.dispatch(RemoteStateEntry("platform", JsonPrimitive("android"), RemoteStateEntryType.APP, false))

        assertEquals("/remote-state/$installationId" to """{"APP":{"platform":"android"}}""", received.poll(10, TimeUnit.SECONDS))
        waitFor { storedEntries().isEmpty() }
    }

    @Test
    fun anEntryTheBackendRefusedStaysStoredAndIsSentWithTheNextDispatch() {
        // Only the first post is refused; later ones find the status queue empty and get 200.
        statuses.add(500)
        val dispatcher = dispatcher()

        dispatcher.dispatch(RemoteStateEntry("favourites", JsonPrimitive(3), RemoteStateEntryType.PROJECT, true))
        received.poll(10, TimeUnit.SECONDS)
        // The refused entry must still be stored once the failed post is done.
        waitFor { storedEntries().size == 1 }
        dispatcher.dispatch(RemoteStateEntry("favourites", JsonPrimitive(4), RemoteStateEntryType.PROJECT, true))
        // the stored entries are sent again, the later value of a key last
        assertEquals("""{"PROJECT":{"favourites":4}}""", received.poll(10, TimeUnit.SECONDS)?.second)
        waitFor { storedEntries().isEmpty() }
    }

    /**
     * Unlike the wait in the panels test, this one fails with "timed out" after ten seconds,
     * checking every 20 ms.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
