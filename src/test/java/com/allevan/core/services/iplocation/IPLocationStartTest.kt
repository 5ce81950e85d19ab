/*
 * Starts the dependency container in the app's start order, applies the ipLocation recipe with its
 * base URL pointed at a local backend process, and waits until the location flow reports true. It
 * then checks the location kept in local storage and how the restricted-area condition evaluates
 * against it. The backend is a python3 process started for each test instance on a free port and
 * destroyed after each test. The in-memory keystore is installed once for the whole class.
 */
package com.allevan.core.services.iplocation

import android.app.Application
import app.conditions.ConditionSetEvaluator
import app.di.container.ServiceContainer
import app.di.get
import app.di2.AppModule
import app.installation.LocalStorageResolver
import app.logging.LogDispatcher
import catalog.CoreModules
import com.allevan.core.conditions.ConditionSet
import di.AppComponent
import extensions.stores
import iplocation.FlowProvider
import iplocation.IpLocationRecipe
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files

/**
 * The app's start (di2.AppModule, then catalog.CoreModules, as KibaApplication loads them) fetches
 * the IP location once from the endpoint of the content's ipLocation recipe, here on the backend
 * stand-in, which places this machine (127.0.0.1) in the restricted area; the content's
 * restricted-area condition then answers from the stored location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IPLocationStartTest {
    companion object {
        // the encrypted local storage's keystore, which the core modules open
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    /**
     * Port 0 asks the OS for any free port; use closes the socket at once, so the backend process
     * can bind that port itself.
     */
    private val port = ServerSocket(0).use { it.localPort }
    /**
     * Reading one line of the merged output blocks until the backend prints its first line, which
     * the test takes as the sign it is up; as a field initialiser, this runs once per test
     * instance.
     */
    private val server = ProcessBuilder("python3", "stubs/backend.py", "--data", "stubs/example-data", "--port", "$port")
        .redirectErrorStream(true).start().also { it.inputStream.bufferedReader().readLine() }

    /**
     * Destroys the backend after each test so the process and its port do not outlive the test.
     */
    @After
    fun stop() = server.destroy()

    /**
     * Builds a one-condition ConditionSet for the restricted-area key, with the given value's
     * string form as its location param.
     */
    private fun area(location: RestrictedArea) = Json.decodeFromString(ConditionSet.serializer(),
        """{"conditions":[{"key":"Core.IPLocation.RestrictedArea","params":{"location":"$location"}}]}""")

    @Test
    fun theLocationIsFetchedFromTheContentsEndpointAndGatesByTheRestrictedArea() {
        // The graph is set and WorkManager started before loadAssemblies runs, so both are in
        // place while the registered services are loaded.
        val container = ServiceContainer()
        container.registerAssemblies(AppModule(RuntimeEnvironment.getApplication()))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        testing.startWorkManager()
        container.loadAssemblies(emptyList())

        // the content's recipe, its ${BASE_URL} filled in as the backend serves it
        val recipe = Files.createTempDirectory("ipLocation").toFile()
        // Copies the content's recipe into a fresh temp folder; the backslash keeps Kotlin from
        // interpolating the literal ${BASE_URL}, which becomes the backend's URL with its trailing
        // slash.
        File(recipe, "config.json").writeText(File("stubs/example-data/content/demo-2026/ipLocation/config.json").readText()
            .replace("\${BASE_URL}", "http://localhost:$port/"))
        runBlocking {
            container.get<IpLocationRecipe>("recipe").apply(recipe)
            // Suspends until the provider's flow emits true; withTimeout fails the test with a
            // TimeoutCancellationException after 10 seconds if it never does.
            withTimeout(10_000) { container.get<FlowProvider>().flow.first { it } }
        }

        // Reads the location back from the storage database, so the assertion checks what was
        // persisted and not only what the flow emitted.
        val stored = stores(container.get<LocalStorageResolver>().database).ipLocation().cachedLocation.get()
        assertEquals(IPLocation("FR", "EU", RestrictedArea.IN_RESTRICTED_AREA), stored)
        val evaluator = container.get<ConditionSetEvaluator>()
        // Both locations are asserted, so a condition that answered true for any location would
        // fail.
        assertTrue(evaluator.isSatisfied(area(RestrictedArea.IN_RESTRICTED_AREA)))
        assertFalse(evaluator.isSatisfied(area(RestrictedArea.OUT_OF_RESTRICTED_AREA)))
    }
}
