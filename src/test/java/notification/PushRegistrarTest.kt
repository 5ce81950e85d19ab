/*
 * Drives the push registrar end to end against an in-process HttpServer that records each request.
 * A token stored before startup is registered with a signed POST, and refused posts are retried
 * with growing waits. A new token from the messaging service first deletes the old registration
 * and then posts itself, and a permission change reposts with a new opt-in flag. An incoming push
 * becomes a notification whose tap opens MainActivity. registrar() builds the container as the app
 * modules do, stores token-1 and resolves PushRegistrar, which is enough to start registering, so
 * tests poll the queue with timeouts.
 */
package notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.util.Base64
import app.content3.ProjectTagProvider
import app.core.config.CoreConfigurationHolder
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di2.AppModule
import app.installation.LocalStorageResolver
import app.installation.LocalStorageRoot
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.remotestate.RemoteStateModule
import app.secrets.SecretsStore
import app.signing.SignatureGenerator
import com.allevan.app.MainActivity
import com.allevan.app.notification.service.NotificationMessagingService
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.lorroren.navigation.route.Route
import com.google.android.gms.internal.measurement.e0_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.sun.net.httpserver.HttpServer
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permissions.PermissionManager
import registry.FactoryDefinition
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushRegistrarTest {
    /**
     * One recorded request. authorization is null when the header is absent, and body is the raw
     * request text that json() later parses.
     */
    private data class Call(val method: String, val path: String, val authorization: String?, val body: String)

    /** The backend's push registration endpoint: records what it is sent. */
    private val received = LinkedBlockingQueue<Call>()
    /** How many of the next calls the backend refuses. */
    private val refused = AtomicInteger(0)
    /**
     * Port 0 lets the OS pick a free port, which is read back through server.address.port when the
     * configuration URLs are built.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        /**
         * The context matches every path under this prefix, so the installation-id suffix of each
         * request ends up in Call.path.
         */
        createContext("/notifications/registrations/") { exchange ->
            received.add(Call(exchange.requestMethod, exchange.requestURI.path, exchange.requestHeaders.getFirst("Authorization"),
                exchange.requestBody.readBytes().decodeToString()))
            val reply = "{}".toByteArray()
            // getAndDecrement counts refusals down one per request. With refused at 2, the first
            // call sees 2 and gets 503, the second sees 1 and gets 503, and the third sees 0 and
            // gets 200, leaving the counter at -1.
            exchange.sendResponseHeaders(if (refused.getAndDecrement() > 0) 503 else 200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        // the remote state that a new token also sends
        createContext("/remote-state/") { exchange ->
            val reply = "{}".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        /**
         * The server starts when the test instance is constructed, so every test gets its own
         * running server, which stop() shuts down.
         */
        start()
    }
    private val app = RuntimeEnvironment.getApplication()
    private val storage = MemoryStorage()
    private val resolver = LocalStorageResolver("fest", storage)
    private val container = ServiceContainer()

    @After
    fun stop() {
        // The granted-permissions flow is static and outlives the test instance, so it is reset
        // here to keep one test's permission change out of the next.
        server.stop(0)
        PermissionManager.Defaults.grantedPermissionsFlow.value = emptySet<String>()
    }

    /** The app's container as the modules make it, with a token stored from an earlier run. */
    private fun registrar(): PushRegistrar {
        val tag = object : ProjectTagProvider {
            override fun getTag() = "fest"
            override fun getTagFlow(): StateFlow<String> = MutableStateFlow("fest")
        }
        // The holder exposes its state as a StateFlow, so it is cast to MutableStateFlow to inject
        // URLs that point both endpoints at this server.
        val holder = CoreConfigurationHolder()
        @Suppress("UNCHECKED_CAST")
        (holder.state as MutableStateFlow<CoreConfiguration?>).value = CoreConfiguration(
            notifications = CoreConfiguration.Notifications("http://localhost:${server.address.port}/notifications/registrations/"),
            remoteState = CoreConfiguration.RemoteState("http://localhost:${server.address.port}/remote-state/"))
        // The modules register first. The binds after them supply the test's own storage, tag,
        // configuration, signing and coroutine scope.
        container.registerAssemblies(AppModule(app), RemoteStateModule())
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> resolver }
        container.bind(ProjectTagProvider::class, ComponentScope.SINGLETON, Unit) { _, _ -> tag }
        container.bind(CoreConfigurationHolder::class, ComponentScope.SINGLETON, Unit) { _, _ -> holder }
        container.bind(SignatureGenerator::class, ComponentScope.SINGLETON, Unit) { _, _ -> SignatureGenerator(resolver, tag) }
        // The secret under "notificationRegistrationApi" is the HMAC key that the first test
        // recomputes to check the Authorization header.
        container.bind(SecretsStore::class, ComponentScope.SINGLETON, Unit) { _, _ -> SecretsStore(mapOf("notificationRegistrationApi" to "s3cret")) }
        container.bind(CoroutineScope::class, ComponentScope.SINGLETON, "singleThreadScope") { _, _ -> CoroutineScope(Dispatchers.Default) }
        // The graph must be set before PushRegistrar is resolved, so that resolution goes through
        // this container.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, app)
        // The token is written through a repository over the same MemoryStorage before resolution,
        // as if it had been saved on an earlier run.
        NotificationRepository(LocalStorageRoot(storage)).getCurrentPushToken().set("token-1")
        return e0_2.g(container.resolve(PushRegistrar::class, Unit, FactoryDefinition())) as PushRegistrar
    }

    /**
     * Builds the expected request body. The locale is taken from the JVM default, so the
     * comparison holds whatever locale the tests run under.
     */
    private fun registration(token: String, optIn: Boolean) = buildJsonObject {
        put("registration_token", token)
        put("platform", "android")
        put("locale", Locale.getDefault().toLanguageTag())
        put("is_optin", optIn)
    }

    /**
     * A null call yields null, so a poll that timed out fails the equality assertion instead of
     * throwing.
     */
    private fun Call?.json() = this?.let { Json.parseToJsonElement(it.body) }

    /**
     * Read on each access, so it reflects the installation id current at assertion time.
     */
    private val path get() = "/notifications/registrations/${resolver.installationIdProvider.installationId.state.value}/"

    @Test
    fun theStoredTokenIsRegisteredWithTheBackendSignedForTheProject() {
        val registrar = registrar()

        // poll waits up to ten seconds and returns null on timeout, since the registration is sent
        // from a background coroutine.
        val call = received.poll(10, TimeUnit.SECONDS)
        // The expected header is "<tag>:<Base64 of HMAC-SHA256 over the tag>", keyed with the
        // registration secret and encoded without line wraps.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("s3cret".toByteArray(), "HmacSHA256")) }
        assertEquals("POST $path fest:" + Base64.encodeToString(mac.doFinal("fest".toByteArray()), Base64.NO_WRAP),
            "${call?.method} ${call?.path} ${call?.authorization}")
        assertEquals(registration("token-1", true), call.json())
        // isRegistered is polled rather than asserted at once, because the response is handled
        // asynchronously.
        waitFor { registrar.isRegistered() }
    }

    @Test
    fun aRefusedRegistrationIsSentAgainAfterAWaitUntilTheBackendTakesIt() {
        // Two refusals come before the success, following the handler's countdown.
        refused.set(2)
        val registrar = registrar()

        val first = received.poll(10, TimeUnit.SECONDS)
        val second = received.poll(10, TimeUnit.SECONDS)
        // Timing starts after the second request, so it measures only the wait before the third.
        // That wait should be two seconds, and the 1500 ms threshold leaves slack for timer
        // jitter.
        val started = System.nanoTime()
        val third = received.poll(10, TimeUnit.SECONDS)

        assertEquals(listOf("POST", "POST", "POST"), listOf(first?.method, second?.method, third?.method))
        // the second wait is twice the first, which is a second
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - started) >= 1500)
        assertEquals(registration("token-1", true), third.json())
        waitFor { registrar.isRegistered() }
    }

    @Test
    fun aNewTokenRemovesTheOldRegistrationThenRegistersItself() {
        val registrar = registrar()
        // The first registration is drained and awaited, so the later polls see only the requests
        // caused by the new token.
        received.poll(10, TimeUnit.SECONDS)
        waitFor { registrar.isRegistered() }

        // Starting the service with ACTION_NEW_TOKEN delivers token-2 the way Firebase hands a
        // refreshed token to the app.
        Robolectric.buildService(NotificationMessagingService::class.java,
            Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-2")).create().startCommand(0, 1)

        // The DELETE comes first and uses the same installation path. Its body is not checked.
        assertEquals("DELETE $path", received.poll(10, TimeUnit.SECONDS)?.let { "${it.method} ${it.path}" })
        assertEquals(registration("token-2", true), received.poll(10, TimeUnit.SECONDS).json())
    }

    @Test
    fun aChangedOptInIsRegisteredAgainWhenThePermissionsChange() {
        val registrar = registrar()
        received.poll(10, TimeUnit.SECONDS)
        waitFor { registrar.isRegistered() }

        // With notifications disabled in the shadow manager, the next registration carries
        // is_optin false. Changing the granted-permissions flow is what prompts the
        // re-registration.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        PermissionManager.Defaults.grantedPermissionsFlow.value = setOf("android.permission.ACCESS_FINE_LOCATION")

        val call = received.poll(10, TimeUnit.SECONDS)
        assertEquals("POST", call?.method)
        assertEquals(registration("token-1", false), call.json())
        // Half a second without another request checks that one permission change sends exactly
        // one registration.
        assertNull(received.poll(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aPushMessageIsShownAndItsTapOpensTheAppOnItsRoute() {
        registrar()
        val route = Route.External("https://example.org/schedule")
        // The intent has the shape of an FCM message. The gcm.notification extras carry the title
        // and body, while notification_id and onTap are extras that must carry over into the tap
        // intent.
        Robolectric.buildService(NotificationMessagingService::class.java, Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("gcm.notification.title", "Doors open")
            .putExtra("gcm.notification.body", "Main stage at 8")
            .putExtra("notification_id", "n-7")
            .putExtra("onTap", Json.encodeToString(Route.serializer(), route))).create().startCommand(0, 1)

        // single() fails if the message produced no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Doors open", notification.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the Intent wrapped by the notification's PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("n-7", tap.getStringExtra("notification_id"))
        // onTap travels as JSON and must decode back to a Route equal to the one sent.
        assertEquals(route, Json.decodeFromString(Route.serializer(), tap.getStringExtra("onTap")!!))
    }

    /**
     * Polls every 20 ms for up to ten seconds. On timeout, check throws IllegalStateException with
     * "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
