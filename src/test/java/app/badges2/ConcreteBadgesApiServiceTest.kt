/*
 * Runs the badges API service against a Python backend script that serves a temporary copy of
 * example data on a free local port. A real API binding is wired through the service container.
 * Each test first puts an access token into in-memory project storage, because the service reads
 * the token from there on every fetch. Downloaded images go into a temp directory, and after the
 * download step that directory must hold only the files the badges use.
 */
package app.badges2

import android.app.Application
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.modules.BindingFactory
import app.modules.PelvaliaApi
import app.utils.settings
import com.allevan.pelvalia.badges.data.Badge
import di.AppComponent
import java.io.File
import java.net.ServerSocket
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The badges API service over the PelvaliaApi that app.modules.BindingFactory builds, against the
 * backend stand-in (stubs/backend.py) on a free local port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConcreteBadgesApiServiceTest {
    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var baseUrl: String
    /**
     * The "fest" prefix becomes part of the settings key, as the missing-token error message shows
     * with fest.settings.accessToken.
     */
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    /**
     * The nanoTime suffix keeps each run's directory distinct; the directory is only created
     * inside the first test.
     */
    private val images = File(System.getProperty("java.io.tmpdir"), "badge-images-" + System.nanoTime())
    private lateinit var service: ConcreteBadgesApiService

    @Before
    fun start() {
        // Each test gets its own copy, so the second test's rewrite of badges.json never touches
        // the shared example data.
        data = File(System.getProperty("java.io.tmpdir"), "badges-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Binding port 0 and closing the socket picks a port that was free a moment ago; the
        // script binds it afterwards.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // Blocks until the script prints its first line, which serves as the ready signal before
        // any request. Stderr is merged into this stream, so an early error line also unblocks it.
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/"

        val container = ServiceContainer()
        // Points the global graph at a LocaleManager over this container, so code that resolves
        // through AppComponent finds the bindings made here.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()))
        // The factory's result is cast to the API type, so a mismatched binding fails the first
        // time it is resolved.
        container.bind(PelvaliaApi::class, ComponentScope.SINGLETON, Unit) { context, it -> BindingFactory(0).invoke(context, it) as PelvaliaApi }
        service = ConcreteBadgesApiService(container.get(), storage, images.path, Dispatchers.IO)
    }

    @After
    fun stop() {
        // The process is stopped before its data directory is deleted, so the script is no longer
        // using the files.
        server.destroy()
        data.deleteRecursively()
        images.deleteRecursively()
    }

    @Test
    fun theAttendeesBadgesAreFetchedWithItsAccessTokenAndTheirImagesDownloaded() = runBlocking {
        storage.project.settings().accessToken.value.set("example-access-token")
        images.mkdirs()
        // This stale file must be gone afterwards, since the final listing expects badge.png
        // alone.
        File(images, "old.png").writeText("stale")

        val badges = service.getBadges("${baseUrl}pelvalia/badges/")
        // toList gathers every emission of the download flow, and the last one must equal the
        // fetched badges.
        val emitted = service.downloadImagesIfNeeded(badges, true).toList()

        // Both badges and the unearned badge's earned image share this one URL, so exactly one
        // file is downloaded.
        val image = "${baseUrl}files/images/badge.png"
        assertEquals(listOf(
            Badge.EarnedBadge("b1", "First steps", "You opened the app.", image, Instant.parse("2026-07-03T18:30:00Z").toEpochMilli()),
            Badge.UnearnedBadge("b2", "Night owl", "Stay for the last concert.", image, "You stayed for the last concert.", image),
        ), badges)
        assertEquals(badges, emitted.last())
        assertEquals(listOf("badge.png"), images.list()!!.toList())
        // Equal lengths to the served file show that the whole image was written, not just part of
        // it.
        assertEquals(File(data, "files/images/badge.png").length(), File(images, "badge.png").length())
    }

    @Test
    fun badgesWithoutBothImagesAreDroppedAndAMissingAccessTokenFails() = runBlocking {
        // b1 has an empty lockedImageUrl, so the service drops it; only b2 has both images.
        File(data, "badges.json").writeText("""{"badges": [{"id": "b1", "imageUrl": "x.png", "lockedImageUrl": ""}, {"id": "b2", "imageUrl": "y.png", "lockedImageUrl": "z.png"}], "earned": {"t": {}}}""")
        storage.project.settings().accessToken.value.set("t")

        assertEquals(listOf("b2"), service.getBadges("${baseUrl}pelvalia/badges/").map { it.id })

        // With the token cleared, reading it throws NoSuchElementException, and its message names
        // the storage key.
        storage.project.settings().accessToken.value.set(null)
        val error = assertThrows(NoSuchElementException::class.java) { runBlocking { service.getBadges("${baseUrl}pelvalia/badges/") } }
        assertEquals("Couldn't find value associated with key \"fest.settings.accessToken\"", error.message)
    }
}
