/*
 * Runs the inbox repository against a local backend process over real HTTP. Before each test the
 * example data is copied into a fresh temporary folder, a free port is picked and the backend is
 * started on them. After each test the process is stopped and the copy deleted. The repository
 * gets a Retrofit API on that port, a secrets store built from the given map, and a signature
 * generator over shared-preferences storage for the project "fest". With the inbox secret the
 * notifications come back newest first; without it the fetch fails.
 */
package app.inbox

import android.app.Application
import android.content.Context
import app.content3.ProjectTagProvider
import app.installation.LocalStorageResolver
import app.installation.PreferencesStorage
import app.secrets.SecretsStore
import app.signing.SignatureGenerator
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import secrets.MissingSecretException

/**
 * The inbox fetched, signed for the project, from the backend stand-in (stubs/backend.py) on a free
 * local port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConcreteInboxNotificationsRepositoryTest {
    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var baseUrl: String

    @Before
    fun startBackend() {
        // The nanoTime suffix gives each run its own folder, so the backend works only on a copy
        // of the example data.
        data = File(System.getProperty("java.io.tmpdir"), "inbox-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Opening a socket on port 0 takes a free port, and use closes it again so the backend can
        // bind to it.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // Blocks until the backend writes its first line of output. Stderr is merged in, so output
        // on either stream ends the wait, and readLine returns null if the process exits first.
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/"
    }

    @After
    fun stopBackend() {
        server.destroy()
        data.deleteRecursively()
    }

    private fun repository(secrets: Map<String, String>): ConcreteInboxNotificationsRepository {
        val storage = PreferencesStorage(RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", Context.MODE_PRIVATE))
        val tags = object : ProjectTagProvider {
            override fun getTag() = "fest"
            override fun getTagFlow(): StateFlow<String> = MutableStateFlow("fest")
        }
        val api = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(InboxNotificationsApi::class.java)
        // The secret map is the only input the two tests vary.
        return ConcreteInboxNotificationsRepository(api, SecretsStore(secrets), SignatureGenerator(LocalStorageResolver("fest", storage), tags), Dispatchers.IO)
    }

    @Test
    fun theNotificationsWhoseDateHasComeAreFetchedNewestFirst() = runBlocking {
        // The secret is looked up under the name "notificationInboxApi".
        val notifications = repository(mapOf("notificationInboxApi" to "example-inbox-secret"))
            .fetchInboxNotifications("${baseUrl}inbox/notifications")

        // Only notifications whose date has come are listed, newest first, so the order is n2 and
        // then n1.
        assertEquals(listOf("n2", "n1"), notifications.items.map { it.id })
        assertEquals("app://links/schedule", notifications.items[1].onTap?.routeLink)
    }

    @Test(expected = MissingSecretException::class)
    fun withoutTheInboxSecretTheFetchFails(): Unit = runBlocking {
        // With an empty map the secret lookup fails, and the exception reaches the test through
        // runBlocking.
        repository(emptyMap()).fetchInboxNotifications("${baseUrl}inbox/notifications")
    }
}
