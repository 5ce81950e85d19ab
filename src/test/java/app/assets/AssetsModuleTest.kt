/*
 * Tests the assets module against a local HTTP server that serves the example data's files folder
 * and answers 404 with no body for anything missing. applyContent writes a temporary content
 * folder whose config.json lists the given assets and applies it through the loader bound under
 * "recipe", and the asset manager downloads them into the app's files directory. The tests check
 * the downloaded bytes, which assets count as installed, and the fallback to the app's bundled
 * assets for failed ones. They also check that there is no configuration before any content is
 * applied and that clearing the cache empties the installed list.
 */
package app.assets

import android.app.Application
import app.assets2.AssetsException
import app.assets2.AssetsManager
import app.di.container.ServiceContainer
import app.di2.AppModule
import app.logging.LogDispatcher
import assets.loader.AssetsLoader
import com.google.android.gms.internal.measurement.e0_2
import com.sun.net.httpserver.HttpServer
import di.AppComponent
import kotlinx.coroutines.runBlocking
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import plugin.DefaultPlugin
import registry.FactoryDefinition
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.file.Files
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetsModuleTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The backend's files/<path>, served from the example data. */
    private val files = File("stubs/example-data/files")
    /**
     * Port 0 lets the system pick a free port, which is read back for base; backlog 0 selects the
     * system default.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/files/") { exchange ->
            val file = File(files, exchange.requestURI.path.removePrefix("/files/"))
            val body = if (file.isFile) file.readBytes() else ByteArray(0)
            // A length of -1 tells the server that no body follows, as for a 404; otherwise the
            // file's size is sent.
            exchange.sendResponseHeaders(if (file.isFile) 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://localhost:${server.address.port}/"

    @After
    fun stop() = server.stop(0)

    private val container = ServiceContainer().apply {
        registerAssemblies(AppModule(app), AssetsModule())
        // Set inside apply, after the modules are registered. The log dispatcher's default plugin
        // writes to the Android log, which the first test reads through ShadowLog.
        AppComponent.graph = LocaleManager(LogDispatcher().apply { plugins.add(DefaultPlugin()) }, this, app)
    }

    /**
     * Resolves a binding of type under tag, Unit unless given, and casts it to T. The cast is
     * unchecked, so a wrong type fails only where the value is used.
     */
    private fun <T : Any> get(type: KClass<T>, tag: Any = Unit): T = e0_2.g(container.resolve(type, tag, FactoryDefinition())) as T

    /** Applies the assets folder of a content that lists [assets] (JSON objects). */
    private fun applyContent(vararg assets: String) = runBlocking {
        // Each call uses a new temp folder, so each applied content holds only the assets given.
        val folder = Files.createTempDirectory("assets").toFile()
        // The config's id reappears as the folder under filesDir where the first test finds the
        // download.
        File(folder, "config.json").writeText("""{"id":"demo-2026","assets":[${assets.joinToString(",")}]}""")
        get(AssetsLoader::class, "recipe").apply(folder)
    }

    /**
     * Finds the asset by name and downloads it, blocking until done, then casts the result to
     * File.
     */
    private fun download(manager: AssetsManager, name: String): File = runBlocking { manager.download(manager.findAsset(name)) } as File

    @Test
    fun theAppliedContentsAssetsAreDownloadedFromTheBackendAndOneNotServedOpensFromTheApp() {
        // Takes a free port and closes its socket at once, so this test leaves nothing listening
        // there.
        val closed = ServerSocket(0).use { it.localPort }
        // Three assets: one served, one whose file the server lacks and answers with 404, and one
        // on the closed port. Only the first sets a priority.
        applyContent(
            """{"name":"badge.png","url":"${base}files/images/badge.png","priority":2}""",
            """{"name":"content/runConfig.json","url":"${base}files/runConfig.json"}""",
            """{"name":"poster.png","url":"http://localhost:$closed/files/images/badge.png"}""",
        )
        val manager = get(AssetsManager::class)

        // The download must match the served file byte for byte, under the content id's assets
        // folder in filesDir.
        assertArrayEquals(File(files, "images/badge.png").readBytes(), File(app.filesDir, "demo-2026/assets/badge.png").readBytes())
        // Only the served asset counts as installed; the two failures do not.
        assertEquals(setOf("badge.png"), manager.installedAssets.map { it.name }.toSet())
        // one the backend lacks and one on a backend that can't be reached: logged, and the app's bundled copy opens
        val logged = ShadowLog.getLogsForTag(DefaultPlugin.TAG).map { it.msg }
        assertTrue(logged.toString(), logged.any { "asset content/runConfig.json" in it } && logged.any { "asset poster.png" in it })
        // openStream is expected to fall back to the app's bundled asset of the same name.
        assertArrayEquals(app.assets.open("content/runConfig.json").readBytes(), manager.openStream(manager.findAsset("content/runConfig.json")).readBytes())
        assertArrayEquals(app.assets.open("poster.png").readBytes(), manager.openStream(manager.findAsset("poster.png")).readBytes())
    }

    @Test
    fun withoutAConfigurationThereAreNoAssetsAndClearingTheCacheDropsTheDownloads() {
        // A manager from a container where no content has been applied yet.
        val manager = get(AssetsManager::class)
        assertTrue(manager.assets.isEmpty())
        try {
            // Reading configuration alone must throw NoConfigurationException; fail() runs only if
            // it returns.
            manager.configuration
            fail()
        } catch (expected: AssetsException.NoConfigurationException) {
        }

        applyContent("""{"name":"badge.png","url":"${base}files/images/badge.png"}""")
        download(manager, "badge.png")
        manager.clearCache()

        // The manager is resolved again from the container and must list no installed assets after
        // the clear.
        assertTrue(get(AssetsManager::class).installedAssets.isEmpty())
    }
}
