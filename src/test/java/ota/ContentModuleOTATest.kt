/*
 * Runs the content module against an in-process HTTP server that serves a content list,
 * per-content metadata and a bundled archive, then checks bundled loading, OTA discovery and
 * failures. Each test first fills contents, and the server builds every JSON answer from that map
 * at request time. loadBundledContent binds a recipe that copies files, loads the bundled content
 * through ContentLoader, and only then sets a core configuration whose OTA url points back at the
 * server. OTAContentRepository can be resolved only after that step. The server runs on its own
 * thread, records the Authorization header of each list request, and is stopped after each test.
 */
package ota

import android.app.Application
import app.content.ContentModule
import app.content.recipe.ContentRecipe
import app.content2.ContentLoader
import app.content3.ContentRepository
import app.core.config.CoreConfigurationHolder
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di2.AppModule
import app.httpclient.APIProvider
import app.logging.LogDispatcher
import app.solsaria.NorriTia
import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.State
import com.allevan.core.content.norritia.ProjectParams
import com.allevan.core.content.ota.OTAContent
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.recipe.CoreConfiguration
import com.google.android.gms.internal.measurement.e0_2
import com.sun.net.httpserver.HttpServer
import di.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registry.FactoryDefinition
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentModuleOTATest {
    private val app = RuntimeEnvironment.getApplication()

    /** The backend's content API over [contents] (id to project, version, schema); every archive is the bundled one. */
    private val contents = mutableMapOf<String, Triple<String, Int, Int>>()
    /**
     * Written on the server's dispatcher thread and read on the test thread, hence a copy-on-write
     * list; only requests for the bare list are recorded.
     */
    private val authorizations = CopyOnWriteArrayList<String?>()
    /**
     * Port 0 lets the OS pick a free port and backlog 0 takes the system default; start() runs
     * here, before base reads the bound port.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/contents") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/contents").trim('/').split('/')
            val (status, body) = when {
                // The list holds every entry, including other projects and other schemas, so any
                // filtering the second test sees is done by the client.
                path == listOf("") -> {
                    authorizations.add(exchange.requestHeaders.getFirst("Authorization"))
                    200 to contents.keys.joinToString(",", "[", "]") { content(it) }.toByteArray()
                }
                // An id missing from contents gets 404; the third test relies on this for its
                // "gone" content.
                path.first() !in contents -> 404 to "{}".toByteArray()
                path.size == 1 -> 200 to content(path[0]).toByteArray()
                else -> 200 to app.assets.open("content/demo-2026.zip").readBytes()
            }
            // The length must be sent before the body is written; use closes the stream and ends
            // the exchange.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * Ends with a slash, so urls are built as base plus "contents/...".
     */
    private val base = "http://localhost:${server.address.port}/"

    /**
     * Builds one list entry whose url points at this server's archive route; getValue throws for
     * an unknown id, but callers pass only ids already in contents.
     */
    private fun content(id: String): String {
        val (project, version, schema) = contents.getValue(id)
        return """{"id":"$id","url":"${base}contents/$id/archive.zip","metadata":{"project":"$project","version":$version,"schema":$schema}}"""
    }

    @After
    fun stop() = server.stop(0)

    private val container = ServiceContainer().apply {
        registerAssemblies(AppModule(app), ContentModule())
        // bound by the remote state module and the core module in the app
        bind(APIProvider::class, ComponentScope.SINGLETON, Unit) { context, it -> APIProvider.Binding().invoke(context, it) as APIProvider }
        // One holder instance is returned for every resolve, so the state set in
        // loadBundledContent is the one the modules read.
        val holder = CoreConfigurationHolder()
        bind(CoreConfigurationHolder::class, ComponentScope.SINGLETON, Unit) { _, _ -> holder }
        AppComponent.graph = LocaleManager(LogDispatcher(), this, app)
    }

    private fun <T : Any> get(type: KClass<T>): T = e0_2.g(container.resolve(type, Unit, FactoryDefinition())) as T

    /** A recipe of the contents' "Core" key, bound as the modules bind theirs: without one no processed content is found. */
    private val core = object : ContentRecipe {
        override val name = "core"
        override val key = ContentRecipeKey("Core", 1)
        override suspend fun apply(file: File) {}
        // Copies the whole unpacked tree to the processed location, so the processed output
        // mirrors the archive while apply does nothing.
        override suspend fun process(file: File, file2: File) {
            file.copyRecursively(file2)
        }
    }

    /** Loads the bundled content; its core configuration then names the backend's OTA url and keeps contents a week. */
    private fun loadBundledContent(): Content = runBlocking {
        // Bound as a provider under the "recipe" qualifier before loading, because loading finds
        // no processed content without a recipe for the "Core" key.
        container.bind(ContentRecipe::class, ComponentScope.PROVIDER, "recipe") { _, _ -> core }
        val content = get(ContentLoader::class).load()
        @Suppress("UNCHECKED_CAST")
        (get(CoreConfigurationHolder::class).state as MutableStateFlow<CoreConfiguration?>).value =
            CoreConfiguration(ota = CoreConfiguration.OTA("${base}contents"), contentConfig = CoreConfiguration.ContentConfig(604800, listOf()))
        content
    }

    @Test
    fun theBundledContentLoadsAndAnotherProjectsOTAContentIsFetchedAndApplied() = runBlocking {
        // Registered before anything runs, as version 2 of project "fest" with schema 1.
        contents["fest"] = Triple("fest", 2, 1)

        val bundled = loadBundledContent()
        // The !! asserts that switching returned an applied content rather than null.
        val applied = get(NorriTia::class).switchProject(ProjectParams("fest", "${base}contents/fest"))!!

        assertEquals("demo-2026", bundled.project)
        assertEquals("fest", applied.project)
        assertTrue(applied.stateHistory.getCurrent() is State.Applied)
        // The downloaded archive lands under ota/<id>, and the processed files under
        // <project>/<version>, with version 2 from the entry above.
        assertTrue(File(app.filesDir, "ota/fest/archive.zip").exists())
        assertTrue(File(app.filesDir, "fest/2/archive/core/config.json").exists())
        assertEquals(applied, get(ContentRepository::class).getDefault())
    }

    @Test
    fun onlyANewerContentOfTheProjectAndSchemaIsOfferedAndTheListIsAskedForWithTheSecret() = runBlocking {
        loadBundledContent()
        val ota = get(OTAContentRepository::class)
        // None of these is offered: one has the same version, one the French variant's own
        // project, one a different project, and the last a different schema despite version 10.
        contents["demo-2026"] = Triple("demo-2026", 2, 1)
        contents["demo-2026-fr"] = Triple("demo-2026-fr", 4, 1)
        contents["other"] = Triple("other", 9, 1)
        contents["schema-2"] = Triple("demo-2026", 10, 2)

        // the held version is the newest of the project
        assertNull(ota.fetchOTAContent(Duration.ofSeconds(10)))
        // Version 3 in the same project and schema is newer, so it is offered, while the schema-2
        // entry at version 10 still is not.
        contents["v3"] = Triple("demo-2026", 3, 1)
        assertEquals("v3", ota.fetchOTAContent(Duration.ofSeconds(10))!!.id)
        assertEquals("demo-2026-fr", ota.fetchOTAContentForLanguage("fr", null)!!.id)
        // Only one distinct header value arrived across all list requests.
        assertEquals(listOf<String?>("example-content-secret"), authorizations.distinct())
    }

    @Test
    fun withoutAnOTAUrlThereIsNoManagerAndAFailedDownloadFailsUnlessItFailsOverToTheDefaultContent() = runBlocking {
        // no OTA manager before a content names the OTA url
        try {
            get(OTAContentRepository::class)
            fail()
        } catch (expected: IllegalStateException) {
        }
        val bundled = loadBundledContent()
        val ota = get(OTAContentRepository::class)
        // Its id is not in contents, so the archive request gets 404.
        val gone = OTAContent("gone", "${base}contents/gone/archive.zip", OTAContent.Metadata("gone", 1, 1))

        try {
            // With failover off, the 404 surfaces as a Download exception.
            ota.fetchContent(gone, false, null)
            fail()
        } catch (expected: OTAException.Download) {
        }
        try {
            // A null url fails with MissingUrl rather than a download error.
            ota.fetchContent(gone.copy(url = null), false, null)
            fail()
        } catch (expected: OTAException.MissingUrl) {
        }
        // With failover on, the same failing download returns the bundled default content.
        assertEquals(bundled, ota.fetchContent(gone, true, null))
    }
}
