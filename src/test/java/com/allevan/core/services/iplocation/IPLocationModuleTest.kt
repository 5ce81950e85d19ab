/*
 * Runs IPLocationModule against a local HTTP server that answers for the backend's IP location
 * endpoint. Each test builds a container whose LocalStorageResolver wraps the test's
 * MemoryStorage. It then applies or skips the ip location recipe and waits for the FlowProvider's
 * flow to report the load as done. Finally it checks the cached location, the request count and
 * the restricted area condition. The three cases are a successful fetch, a fetch failing with
 * status 500, and a location stored before the container is built.
 */
package com.allevan.core.services.iplocation

import android.app.Application
import app.conditions.JsonConditionParser
import app.content3.ContentRepository
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di2.AppModule
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import com.google.android.gms.internal.measurement.e0_2
import com.sun.net.httpserver.HttpServer
import di.AppComponent
import extensions.stores
import iplocation.FlowProvider
import iplocation.IpLocationRecipe
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registry.FactoryDefinition
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IPLocationModuleTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** The backend's IP location endpoint, answering with [status] and the location of this address. */
    private var status = 200
    /**
     * Counts the requests that reached the handler, telling a fetch apart from a cached answer.
     */
    private val requests = AtomicInteger()
    /**
     * Port 0 lets the system choose a free port, read later from server.address. The handler sends
     * the same body for every request with whatever status is set at that moment. The server
     * starts as soon as the test instance is created.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/ip-location") { exchange ->
            requests.incrementAndGet()
            val reply = """{"country":"FR","continent":"EU","location":"OUT_OF_RESTRICTED_AREA"}""".toByteArray()
            // The length is the reply's byte count, and the body is sent whatever the status, 500
            // included.
            exchange.sendResponseHeaders(status, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }
    /**
     * One MemoryStorage per test instance, shared by every container the test builds, so a
     * location stored before container() is seen through it.
     */
    private val storage = MemoryStorage()

    @After
    fun stop() = server.stop(0)

    private fun container(): ServiceContainer {
        val container = ServiceContainer()
        container.registerAssemblies(AppModule(RuntimeEnvironment.getApplication()))
        // Only the localStorage-named Json is bound here, beside a LocalStorageResolver for the
        // project fest over the shared storage.
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> LocalStorageResolver("fest", storage) }
        // A ContentRepository whose every method returns null.
        val contents = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentRepository::class.java)) { _, _, _ -> null }
        container.bind(ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ -> contents as ContentRepository }
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        // IPLocationModule is registered last, after the graph has been set to a LocaleManager
        // over this container.
        container.registerAssemblies(IPLocationModule())
        return container
    }

    /** Applies a content whose "ipLocation" recipe names the stand-in's endpoint, and waits for the location. */
    private fun applyContentAndWait(container: ServiceContainer) = runBlocking {
        val recipeFolder = folder.newFolder()
        // The endpoint points at this test's server through the port it was given.
        File(recipeFolder, "config.json").writeText("""{"endpoint":"http://localhost:${server.address.port}/ip-location"}""")
        (e0_2.g(container.resolve(IpLocationRecipe::class, "recipe", FactoryDefinition())) as IpLocationRecipe).apply(recipeFolder)
        val loaded = e0_2.g(container.resolve(FlowProvider::class, Unit, FactoryDefinition())) as FlowProvider
        // Waits up to 10 seconds for the flow to emit true. A flow that never gets there ends the
        // test with a timeout.
        withTimeout(10_000) { loaded.flow.first { it } }
    }

    private fun inRestrictedArea(container: ServiceContainer, area: RestrictedArea): Boolean {
        val condition = e0_2.g(container.resolve(JsonConditionParser::class, IPLocationRestrictedAreaCondition.KEY, FactoryDefinition())) as JsonConditionParser
        // The area is passed to the condition by its enum name, under location.
        return condition.evaluate(JsonObject(mapOf("location" to JsonPrimitive(area.name))))
    }

    @Test
    fun theLocationIsFetchedFromTheContentsEndpointStoredAndCheckedByTheCondition() {
        val container = container()
        applyContentAndWait(container)

        // The cached location carries exactly the country, continent and area from the server's
        // reply.
        assertEquals(IPLocation("FR", "EU", RestrictedArea.OUT_OF_RESTRICTED_AREA), stores(storage).ipLocation().cachedLocation.get())
        assertEquals(true, inRestrictedArea(container, RestrictedArea.OUT_OF_RESTRICTED_AREA))
        // False for IN_RESTRICTED_AREA, since the fetched area is the other one.
        assertEquals(false, inRestrictedArea(container, RestrictedArea.IN_RESTRICTED_AREA))
    }

    @Test
    fun aFailedFetchStillEndsTheLoadAndCountsAsInsideTheRestrictedArea() {
        // Set before the container is built, so the request is answered with 500.
        status = 500
        val container = container()
        applyContentAndWait(container)

        // Exactly one request reached the server by the time the load reported done.
        assertEquals(1, requests.get())
        assertEquals(null, stores(storage).ipLocation().cachedLocation.get())
        // With nothing cached, the condition answers true for IN_RESTRICTED_AREA.
        assertEquals(true, inRestrictedArea(container, RestrictedArea.IN_RESTRICTED_AREA))
    }

    @Test
    fun aStoredLocationIsUsedWithoutAskingTheBackend() {
        // Stored before the container exists, in the same storage the module's resolver wraps.
        stores(storage).ipLocation().cachedLocation.set(IPLocation("US", "NA", RestrictedArea.IN_RESTRICTED_AREA))
        val container = container()
        // No recipe is applied in this test, so no endpoint is ever given, yet the flow's first
        // value is already true.
        val loaded = e0_2.g(container.resolve(FlowProvider::class, Unit, FactoryDefinition())) as FlowProvider

        assertEquals(true, runBlocking { loaded.flow.first() })
        // Zero requests: the stored location alone completed the load.
        assertEquals(0, requests.get())
        assertEquals(true, inRestrictedArea(container, RestrictedArea.IN_RESTRICTED_AREA))
    }
}
