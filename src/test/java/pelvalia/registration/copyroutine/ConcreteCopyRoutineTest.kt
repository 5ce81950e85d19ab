/*
 * Checks ConcreteCopyRoutine.getNewJwt against a backend script started with python3, which
 * records each attendee import in its data directory. A dynamic proxy stands in for
 * ContentRepository and answers only getProjectKeys, with the projects in the order given. The
 * routine walks those projects in order in the shared storage and imports with the JWT of the
 * first one that holds a JWT. When no project holds one, it returns null and sends nothing.
 */
package pelvalia.registration.copyroutine

import android.app.Application
import app.content3.ContentRepository
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.modules.BindingFactory
import app.modules.PelvaliaApi
import app.utils.pelvaliaStorage
import java.io.File
import java.lang.reflect.Proxy
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The JWT copy of a new registration through the PelvaliaApi that app.modules.BindingFactory
 * builds, against the backend stand-in (stubs/backend.py) on a free local port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConcreteCopyRoutineTest {
    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var baseUrl: String
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    private lateinit var api: PelvaliaApi

    @Before
    fun start() {
        data = File(System.getProperty("java.io.tmpdir"), "copy-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/pelvalia"

        val container = ServiceContainer()
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()))
        container.bind(PelvaliaApi::class, ComponentScope.SINGLETON, Unit) { context, it -> BindingFactory(0).invoke(context, it) as PelvaliaApi }
        api = container.get()
    }

    @After
    fun stop() {
        server.destroy()
        data.deleteRecursively()
    }

    private fun routine(vararg projects: String): CopyRoutine {
        // Any method other than getProjectKeys throws, so a passing test shows the routine needs
        // nothing else. linkedSetOf keeps the given order, which gives "first" its meaning.
        val contents = Proxy.newProxyInstance(ContentRepository::class.java.classLoader, arrayOf(ContentRepository::class.java)) { _, method, _ ->
            if (method.name == "getProjectKeys") linkedSetOf(*projects) else throw UnsupportedOperationException(method.name)
        } as ContentRepository
        return ConcreteCopyRoutine(storage, contents, api)
    }

    @Test
    fun theAttendeeIsImportedWithTheJwtOfTheFirstProjectHoldingOne() {
        // Project autumn holds no JWT, so winter is the first project in order that holds one,
        // ahead of spring.
        storage.withProject("winter").preferences.pelvaliaStorage.jwt().value.set("winter-jwt")
        storage.withProject("spring").preferences.pelvaliaStorage.jwt().value.set("spring-jwt")

        val jwt = runBlocking { routine("autumn", "winter", "spring").getNewJwt(baseUrl, "allevan", "fest-2026") }

        val import = Json.parseToJsonElement(File(data, "records/attendee-imports.json").readText()).jsonArray.single().jsonObject
        // fromToken is winter's JWT, and authToken equals the JWT the routine returned.
        assertEquals(listOf("allevan", "fest-2026", "winter-jwt", jwt), listOf("brand", "multievent", "fromToken", "authToken").map { import[it]!!.jsonPrimitive.content })
    }

    @Test
    fun withoutAProjectHoldingAJwtNothingIsImported() {
        // The missing file shows no import request reached the backend.
        assertNull(runBlocking { routine("autumn").getNewJwt(baseUrl, "allevan", "fest-2026") })
        assertFalse(File(data, "records/attendee-imports.json").exists())
    }
}
