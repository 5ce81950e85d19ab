/*
 * Starts the Python backend on a free port before each test, over a fresh temporary copy of the
 * example data, and reaches it through a Retrofit CalrerelApi using kotlinx serialization. The
 * repository signs requests with a SignatureGenerator over the shared session storage and the
 * secret the test gives. Remote-state entries it publishes land in a queue the test reads. After
 * each test the process is destroyed and the data copy deleted.
 */
package calrerel.member

import android.app.Application
import app.bindings.CalrerelApi
import app.content3.ProjectTagProvider
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.installation.preferences
import app.installation.project
import app.logging.LogDispatcher
import app.remotestate.RemoteStateDispatcher
import app.signing.SignatureGenerator
import app.timezone.TimeZoneProvider
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.ticketing.providers.ProviderInfo
import com.allevan.ticketing.providers.TicketProviderResolver
import com.allevan.ticketing.providers.calrerel.CalrerelProvider
import di.AppComponent
import java.io.File
import java.net.ServerSocket
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import locale.LocaleManager
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import tickets.TicketProvider
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The Calrerel magic-link login and the member's tickets through the member repository, against the
 * backend stand-in (stubs/backend.py) on a free local port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConcreteCalrerelMemberRepositoryTest {
    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var baseUrl: String
    /**
     * A blocking queue lets the test wait, through poll's timeout, for an entry the repository
     * dispatches from its IO scope.
     */
    private val dispatched = LinkedBlockingQueue<RemoteStateEntry>()
    private val session = LocalStorageResolver("fest", MemoryStorage())
    private val container = ServiceContainer()

    @Before
    fun startBackend() {
        // nanoTime gives each test its own directory, so records the backend writes, such as
        // issued magic links, don't reach the next test.
        data = File(System.getProperty("java.io.tmpdir"), "calrerel-repo-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Binding port 0 lets the OS pick a free port, and closing the socket at once frees it for
        // the backend.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // readLine waits for the backend's first output line before any request is made. With
        // stderr merged in, an error line ends the wait too.
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/calrerel/"
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        // the provider keeps the tickets it lists, their start in the app's zone (TicketTest's)
        container.bind(TimeZoneProvider::class, ComponentScope.SINGLETON, Unit) { _, _ -> TimeZoneProvider { ZoneId.of("Asia/Tokyo") } }
    }

    @After
    fun stopBackend() {
        // Removes this test's data copy, so each test starts from the example data as shipped.
        server.destroy()
        data.deleteRecursively()
    }

    /**
     * Every repository gets the fixed "fest" project tag. The secret decides whether the backend
     * accepts the request signatures, as the last test shows.
     */
    private fun repository(secret: String): CalrerelMemberRepository {
        val tag = MutableStateFlow("fest")
        val tags = object : ProjectTagProvider {
            override fun getTag(): String = tag.value
            override fun getTagFlow(): StateFlow<String> = tag
        }
        val api = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .build().create(CalrerelApi::class.java)
        val remoteState = object : RemoteStateDispatcher {
            override fun dispatch(remoteState: RemoteStateEntry) {
                dispatched.add(remoteState)
            }
        }
        return ConcreteCalrerelMemberRepository(api, SignatureGenerator(session, tags), secret, remoteState, CoroutineScope(Dispatchers.IO), session)
    }

    /**
     * Takes the first key whose value is a JSON object, e.g. "abc" from {"abc": {...}}. The test
     * relies on that being the token just sent.
     */
    private fun issuedToken() = Regex("\"([^\"]+)\": \\{").find(File(data, "records/magic-links.json").readText())!!.groupValues[1]

    @Test
    fun aMagicLinksTokenLogsTheMemberIn() = runBlocking {
        val repository = repository("example-calrerel-secret")

        assertTrue(repository.sendMagicLink(baseUrl, "Ann", "ann@example.com"))
        // verifyToken gives null for a token the backend doesn't know, and the !! turns that into
        // a failure.
        val member = repository.verifyToken(baseUrl, issuedToken())!!

        assertEquals("member-ann", member.data.id)
        assertEquals("ann@example.com", member.data.attributes.email)
    }

    @Test
    fun theTicketsScreensProviderListsTheMembersTicketsThatAreNotVoidUntilLogout() = runBlocking {
        val repository = repository("example-calrerel-secret")
        repository.sendMagicLink(baseUrl, "Ann", "ann@example.com")
        val member = repository.verifyToken(baseUrl, issuedToken())!!
        // the login keeps the member's id and session token as the project's member preferences
        session.preferences.project().shard.set(member.data.id)
        session.preferences.project().iana.set(member.data.attributes.validationToken)
        container.bind(TicketProvider::class, ComponentScope.PROVIDER, CalrerelProvider.key) { _, _ -> CalrerelProvider(repository, session) }
        val params = buildJsonObject { put("apiUrl", JsonPrimitive(baseUrl)) }

        val provider = TicketProviderResolver().resolve(ProviderInfo(ProviderInfo.Key(), params))
        val tickets = provider.tickets()

        assertEquals(listOf("Weekend pass"), tickets.map { it.primaryTitle })
        assertEquals("T-1001", tickets[0].qrCode)
        // ZonedDateTime equality compares the offset and zone as well as the instant, so the
        // ticket must keep the +02:00 offset the backend sent rather than be converted to the
        // bound Tokyo zone.
        assertEquals(ZonedDateTime.parse("2026-07-03T18:00:00+02:00"), tickets[0].startDate)
        // poll waits up to five seconds for the entry the listing dispatches from its IO scope. It
        // returns null on timeout, which !! turns into a failure.
        val published = dispatched.poll(5, TimeUnit.SECONDS)!!
        assertEquals("calrerel", published.key)
        // The published value carries only each ticket's id and date, with the date written in the
        // backend's offset.
        assertEquals("""{"tickets":[{"id":"T-1001","date":"2026-07-03T18:00:00+02:00"}]}""", published.value.toString())
        provider.logout()
        // After logout the stored member id entry reads null.
        assertNull(session.preferences.project().shard.entry.value())
        // without the member's Basic credentials the request fails to the caller
        assertTrue(runCatching { provider.tickets() }.isFailure)
    }

    @Test
    fun aRefusedSignatureIsAFailedSendAndAnUnknownTokenNoMember() = runBlocking {
        // With a secret the backend doesn't share, the signature is refused and sendMagicLink
        // answers false rather than throwing.
        assertFalse(repository("another-secret").sendMagicLink(baseUrl, "Ann", "ann@example.com"))
        val repository = repository("example-calrerel-secret")
        // An unknown token gives null rather than an exception.
        assertNull(repository.verifyToken(baseUrl, "unknown-token"))
    }
}
