/*
 * Drives the account deletion feature end to end: a backend script started with python3 serves a
 * fresh copy of the example data on a free port. The container gets AccountDeletionModule plus
 * bindings for in-memory storage, the API, secrets, signing, a fixed project tag, the registered
 * condition and metrics that ignore every call. A test seeds the storage, opens the feature's
 * fragment, taps its button and polls the looper until a status text appears. It then checks the
 * cleared local data and the record file the backend wrote. Setup marks the project registered, so
 * the clearing of that flag can be observed.
 */
package pelvalia.accountdeletion

import accountdeletion.AccountDeletionFragment
import analytics.EventPayload
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.conditions.JsonConditionParser
import app.content3.ProjectTagProvider
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.modules.BindingFactory
import app.modules.PelvaliaApi
import app.secrets.SecretsStore
import app.secrets.SecretsTable
import app.signing.SignatureGenerator
import app.utils.pelvaliaStorage
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionInitializer
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import di.AppComponent
import feature.Feature
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import metrics.ContentRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import utils.registrationStorage

/**
 * The account deletion feature AccountDeletionModule registers, from its screen's button to the
 * backend stand-in (stubs/backend.py) on a free local port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountDeletionModuleTest {
    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var apiUrl: String
    /**
     * One in-memory storage for project "fest" is shared by the container, the signature generator
     * and the condition, so whatever the tests write is what the module reads.
     */
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    private val container = ServiceContainer()

    @Before
    fun start() {
        // The nanoTime suffix gives every test its own directory, so a record file from an earlier
        // test cannot satisfy or break a later assertion.
        data = File(System.getProperty("java.io.tmpdir"), "deletion-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Asks the OS for a free port, then closes the socket so the script can bind it.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // Blocks until the script writes its first line (stderr is merged in), so no request is
        // sent before the process has started.
        server.inputStream.bufferedReader().readLine()
        apiUrl = "http://localhost:$port/pelvalia/account/delete"

        // The fixed tag matches the storage's project name, so signing and storage refer to the
        // same project.
        val tag = MutableStateFlow("fest")
        val tags = object : ProjectTagProvider {
            override fun getTag(): String = tag.value
            override fun getTagFlow(): StateFlow<String> = tag
        }
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()), AccountDeletionModule())
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        container.bind(PelvaliaApi::class, ComponentScope.SINGLETON, Unit) { context, it -> BindingFactory(0).invoke(context, it) as PelvaliaApi }
        container.bind(SecretsStore::class, ComponentScope.SINGLETON, Unit) { _, _ -> SecretsStore(SecretsTable.secrets) }
        container.bind(SignatureGenerator::class, ComponentScope.SINGLETON, Unit) { _, _ -> SignatureGenerator(storage, tags) }
        container.bind(ProjectTagProvider::class, ComponentScope.SINGLETON, Unit) { _, _ -> tags }
        // Bound as a provider under the condition's key and read from the shared storage, so it
        // sees the flag set below.
        container.bind(JsonConditionParser::class, ComponentScope.PROVIDER, PelvaliaRegisteredCondition.KEY) { _, _ -> PelvaliaRegisteredCondition(storage) }
        container.bind(ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ContentRepository {
                override fun onActivityStarted(activityContext: Context) {}
                override fun track(metrics: EventPayload) {}
                override fun onActivityStopped(activityContext: Context) {}
            }
        }
        // Marks the project registered; the first test then asserts that the deletion cleared this
        // flag.
        registrationStorage(storage.project).registered.preference.set(true)
    }

    @After
    fun stop() {
        server.destroy()
        data.deleteRecursively()
    }

    /** Opens the feature's screen, taps its button and waits for the outcome it shows. */
    private fun deleteThroughTheScreen(): String {
        val params = JsonObject(mapOf("apiUrl" to JsonPrimitive(apiUrl), "analytics" to JsonObject(mapOf("screenName" to JsonPrimitive("account_deletion")))))
        // The cast exposes deleteButton and status, which the helper reads directly.
        val fragment = container.get<Feature>(AccountDeletionInitializer.KEY).createFragment(params) as AccountDeletionFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously; idling the main looper then runs its
        // posted work so the button state is final before it is checked.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.deleteButton.isEnabled)

        fragment.deleteButton.performClick()
        // The outcome comes back from a real HTTP request, so the looper is advanced 50 ms at a
        // time for up to 10 seconds; after a timeout the empty text is returned and the caller's
        // assertion fails.
        val end = System.currentTimeMillis() + 10_000
        while (fragment.status.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
        return fragment.status.text.toString()
    }

    @Test
    fun theScreenDeletesTheAttendeesAccountWithASignedRequest() {
        // The stored answers carry the email, and the JWT is set, so the request has both to send.
        storage.project.pelvaliaStorage.state.set(DispatchedPelvaliaState(mapOf("email" to "ada@example.org"), null, emptyList()))
        storage.project.pelvaliaStorage.jwt().value.set("example-jwt")

        assertEquals("Your account has been deleted.", deleteThroughTheScreen())
        // the deleted account's local data is cleared
        assertEquals(null, storage.project.pelvaliaStorage.jwt().value.get())
        assertEquals(emptyMap<String, String>(), storage.project.pelvaliaStorage.state.get().answers)
        assertFalse(registrationStorage(storage.project).registered.preference.get())
        // Parsing and re-serialising produces compact JSON, so the substring checks do not depend
        // on the file's whitespace.
        val recorded = Json.parseToJsonElement(File(data, "records/account-deletions.json").readText()).toString()
        assertTrue(recorded, recorded.contains("\"email\":\"ada@example.org\""))
        // The record must carry this storage's installation id, tying the request to the local
        // installation.
        assertTrue(recorded, recorded.contains("\"installation_id\":\"" + storage.installation.get().identifier.value + "\""))
    }

    @Test
    fun withoutAnEmailNothingIsSentAndTheDeletionFails() {
        // No answers were stored, so there is no email; the missing record file shows the request
        // never reached the backend.
        assertEquals("Your account could not be deleted.", deleteThroughTheScreen())
        assertFalse(File(data, "records/account-deletions.json").exists())
    }
}
