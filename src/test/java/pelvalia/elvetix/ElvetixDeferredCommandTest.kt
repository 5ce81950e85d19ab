/*
 * Executes ElvetixDeferredCommand against a backend script started with python3 on a free port,
 * with the PelvaliaApi built by BindingFactory. execute returns the states still to keep: an empty
 * set means the check-in is finished or dropped, and one state means it will be retried, with an
 * attempts counter in its serialized payload. The metrics binding records each payload's toString
 * and the event names it logs. These let the tests check the success event. Credentials are
 * written into the shared storage for project "fest" before a state is run.
 */
package pelvalia.elvetix

import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import analytics.EventPayload
import android.app.Application
import android.content.Context
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.modules.BindingFactory
import app.modules.PelvaliaApi
import app.utils.pelvaliaStorage
import com.allevan.core.deferredcommand.DeferredCommandState
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import di.AppComponent
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import locale.LocaleManager
import logging.Logger
import metrics.ContentRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tracking.EventProvider

/**
 * The deferred Elvetix check-in through the PelvaliaApi that app.modules.BindingFactory builds,
 * against the backend stand-in (stubs/backend.py) on a free local port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElvetixDeferredCommandTest {
    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var checkInUrl: String
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    /**
     * tracked holds each payload's toString; logged holds the names the payload passes to an
     * EventProvider.
     */
    private val tracked = mutableListOf<String>()
    private val logged = mutableListOf<String>()
    private lateinit var command: ElvetixDeferredCommand

    @Before
    fun start() {
        data = File(System.getProperty("java.io.tmpdir"), "elvetix-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        server.inputStream.bufferedReader().readLine()
        checkInUrl = "http://localhost:$port/pelvalia/check-in/"

        val container = ServiceContainer()
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()))
        container.bind(PelvaliaApi::class, ComponentScope.SINGLETON, Unit) { context, it -> BindingFactory(0).invoke(context, it) as PelvaliaApi }
        container.bind(ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ContentRepository {
                override fun onActivityStarted(activityContext: Context) {}
                override fun track(metrics: EventPayload) {
                    tracked += metrics.toString()
                    // The payload is made to report to a recording provider, so the name of the
                    // event it sends can be checked.
                    metrics.track(object : EventProvider {
                        override fun logEvent(event: AnalyticsEvent, attributesMap: Map<AnalyticsKey, String>) { logged += event.name }
                    })
                }
                override fun onActivityStopped(activityContext: Context) {}
            }
        }
        command = ElvetixDeferredCommand(container.get(), storage, container.get<Logger>())
    }

    @After
    fun stop() {
        server.destroy()
        data.deleteRecursively()
    }

    private fun credentials(jwt: String?, userToken: String = "attendee-42") {
        storage.withProject("fest").preferences.pelvaliaStorage.jwt().value.set(jwt)
        storage.withProject("fest").preferences.pelvaliaStorage.userToken().value.set(userToken)
    }

    /**
     * toCommandState is an extension taken from the command, so it runs inside with(command); it
     * serializes the check-in into the state's payload.
     */
    private fun state(moduleId: String, url: String = checkInUrl, attempts: Int = 0) =
        with(command) { ElvetixCheckIn(url, moduleId, "fest", attempts).toCommandState() }

    private fun run(state: DeferredCommandState) = runBlocking { command.execute(state) }

    /**
     * Decodes each kept payload back into a check-in to read its attempts counter; a kept state
     * must carry a payload.
     */
    private fun attempts(states: Set<DeferredCommandState>) =
        states.map { Json.decodeFromString(ElvetixCheckIn.serializer(), String(it.payload!!)).attempts }

    @Test
    fun aDeferredCheckInIsPostedWithTheStoredJwtAndUserToken() {
        credentials("jwt-1")

        // An empty result means the check-in succeeded and nothing is kept.
        assertEquals(emptySet<DeferredCommandState>(), run(state("gate-north")))

        val checkIn = Json.parseToJsonElement(File(data, "records/check-ins.json").readText()).jsonArray.single().jsonObject
        assertEquals(listOf("gate-north", "attendee-42", "jwt-1"), listOf("moduleId", "userToken", "jwt").map { checkIn[it]!!.jsonPrimitive.content })
        assertEquals(listOf("CheckInSuccessEvent(itemId=gate-north)"), tracked)
        // the success event app.modules.ServiceHolder's first value holds
        assertEquals(listOf("fan_scan/checkin_success"), logged)
    }

    @Test
    fun checkInsAreKeptWithoutAJwtDroppedOnAnUnknownModuleAndRetriedThreeTimesOnServerErrors() {
        val waiting = state("gate-north")
        // Without a JWT, the state given in is returned unchanged and kept.
        assertEquals(setOf(waiting), run(waiting))

        credentials("jwt-1")
        // A module the backend does not know is dropped rather than kept.
        assertEquals(emptySet<DeferredCommandState>(), run(state("side-door")))

        // Corrupting the backend's module file makes it fail. A first failure keeps the check-in
        // with attempts 0 → 1. Starting from attempts 2, the third failure drops it.
        File(data, "check-in-modules.json").writeText("[broken")
        assertEquals(listOf(1), attempts(run(state("gate-north"))))
        assertEquals(emptyList<Int>(), attempts(run(state("gate-north", attempts = 2))))

        // A port with nothing listening gives a connection failure; the check-in is kept with
        // attempts still 0, so only server errors count.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(listOf(0), attempts(run(state("gate-north", "http://localhost:$closedPort/pelvalia/check-in/"))))
    }

    @Test
    fun aRefusedJwtIsClearedAndTheCheckInKept() {
        // A blank JWT is refused by the backend; the stored JWT is cleared and the check-in kept
        // with attempts unchanged.
        credentials(" ")

        assertEquals(listOf(0), attempts(run(state("gate-north"))))
        assertNull(storage.withProject("fest").preferences.pelvaliaStorage.jwt().value.get())
    }
}
