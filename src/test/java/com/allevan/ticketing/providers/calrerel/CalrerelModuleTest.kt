/*
 * Runs the Calrerel login onboarding page under Robolectric against the backend.py script, started
 * for each test on a free port over a temp copy of the example data. sendMagicLink wires the DI
 * graph from CalrerelModule, OnboardingModule and CommandsModule plus hand bindings for Json,
 * session storage, secrets, the Retrofit API, signing, remote state and conditions. It then builds
 * the onboarding screen from the content's config, submits an email and reads the token the script
 * recorded. The tests resend the link or open a magic link with the issued or an unknown token.
 * They check the script's records file, the onboarding completion storage, the stored member id
 * and the error dialog.
 */
package com.allevan.ticketing.providers.calrerel

import android.app.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import app.bindings.CalrerelApi
import app.calrerel.login.CalrerelLoginPage
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import app.content3.ProjectTagProvider
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.installation.preferences
import app.logging.LogDispatcher
import app.onboarding.CalrerelLoginFragment
import app.onboarding2.OnboardingModule
import app.remotestate.RemoteStateDispatcher
import app.secrets.SecretsStore
import app.signing.SignatureGenerator
import app.ui.nav.ProjectLocations
import com.allevan.lorroren.onboarding.OnboardingContext
import com.allevan.lorroren.onboarding.OnboardingStorage
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import di.AppComponent
import app.commands.CommandsModule
import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.RouteHandler
import com.allevan.lorroren.navigation.route.RouteNavigator
import com.allevan.lorroren.navigation.route.RouteRegistry
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginMagicLinkCommand
import features.FeatureResolver
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import navigation.DeepLinkResolver
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import locale.LocaleManager
import okhttp3.MediaType.Companion.toMediaType
import onboarding.OnboardingFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import storage.storageOf

/**
 * The Calrerel login onboarding page, as CalrerelModule binds it, against the backend stand-in
 * (stubs/backend.py) on a free local port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalrerelModuleTest {
    private lateinit var server: Process
    /**
     * A per-test copy of the example data, so records the script writes never touch the checked-in
     * files.
     */
    private lateinit var data: File
    private lateinit var baseUrl: String
    /**
     * One in-memory session, shared by the LocalStorageResolver binding, the SignatureGenerator
     * and the final assertions, so they all see the same login state.
     */
    private val session = LocalStorageResolver("fest", MemoryStorage())
    private val container = ServiceContainer()
    /**
     * Assigned only in sendMagicLink, so a test must call it before navigating.
     */
    private lateinit var router: RouteHandler

    @Before
    fun startBackend() {
        // The nanoTime suffix keeps directories of separate runs apart.
        data = File(System.getProperty("java.io.tmpdir"), "calrerel-login-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // ServerSocket(0) gets a port from the OS and closes it at once, leaving the port free for
        // the script to bind.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // The test goes on only after the script writes its first line of output; stderr is merged
        // in above, so an error line also ends the wait, and an early exit makes readLine return
        // null.
        server.inputStream.bufferedReader().readLine()
        // Retrofit requires a base URL ending in a slash; the server root is recovered from it by
        // removing the calrerel/ suffix when filling the config.
        baseUrl = "http://localhost:$port/calrerel/"
    }

    @After
    fun stopBackend() {
        server.destroy()
        data.deleteRecursively()
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 25 ms between tries, so it waits
     * about 5 seconds at most. It returns silently on timeout, leaving the assertion after it to
     * report the failure.
     */
    private fun until(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** The content's login page in its onboarding screen, after it asked for a magic link: the screen, the page and the link's token. */
    private fun sendMagicLink(): Triple<androidx.fragment.app.Fragment, CalrerelLoginFragment, String> {
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        container.registerAssemblies(CalrerelModule(), OnboardingModule())
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        // Json is bound a second time under the "localStorage" qualifier, so lookups with either
        // qualifier get the default instance.
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> session }
        container.bind(SecretsStore::class, ComponentScope.SINGLETON, Unit) { _, _ -> SecretsStore(mapOf("calrerelApi" to "example-calrerel-secret")) }
        // An API client pointed at the script, decoding bodies with kotlinx serialization.
        container.bind(CalrerelApi::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
                .build().create(CalrerelApi::class.java)
        }
        // One flow backs both getTag and getTagFlow, so the signer's tag value and the tag stream
        // can never differ.
        val tag = MutableStateFlow("fest")
        container.bind(SignatureGenerator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            SignatureGenerator(session, object : ProjectTagProvider {
                override fun getTag(): String = tag.value
                override fun getTagFlow(): StateFlow<String> = tag
            })
        }
        // Remote state updates are ignored, and the condition factory answers null for every
        // condition it is asked for.
        container.bind(RemoteStateDispatcher::class, ComponentScope.SINGLETON, Unit) { _, _ -> RemoteStateDispatcher { } }
        container.bind(ConditionSetEvaluator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            ConcreteConditionSetEvaluator(ConditionFactory { _, _ -> null })
        }
        // the content's onboarding page, its urls on the stand-in
        val config = File("stubs/example-data/content/demo-2026/onboarding/config.json").readText().replace("\${BASE_URL}", baseUrl.removeSuffix("calrerel/"))
        // Takes the first entry of the config's pages array and decodes it alone; a missing pages
        // key throws at the !! and an empty array throws an index error.
        val page = Json.decodeFromString(OnboardingPageInfo.serializer(), Json.parseToJsonElement(config).let { (it as kotlinx.serialization.json.JsonObject)["pages"]!!.let { p -> (p as kotlinx.serialization.json.JsonArray)[0] } }.toString())
        // Guards the single() cast below, which only holds if the first page is the login page.
        assertEquals(CalrerelLoginPage.pageKey, page.key)
        val screen = OnboardingFactory.create(OnboardingContext(null, listOf(page), null, true))

        // the app's router, there before the activity (it shows dialogs over the resumed one)
        container.registerAssemblies(CommandsModule())
        // Resolves no link at all, so navigation here can only act on the routes it is given.
        val deepLinks = object : DeepLinkResolver {
            override fun resolveUri(link: String, params: Map<String, String>?) = null
            override fun resolveFeatureInfo(link: String, params: Map<String, String>?) = null
            override fun resolveRoute(link: String, params: Map<String, String>?) = null
        }
        // Any feature lookup made during these flows throws AssertionError and fails the test.
        router = RouteHandler(RuntimeEnvironment.getApplication(), object : FeatureResolver {
            override fun resolve(info: FeatureInfo) = throw AssertionError(info)
            override fun findFeature(info: FeatureInfo) = throw AssertionError(info)
        }, deepLinks, LogDispatcher())
        // The same router instance answers for both RouteRegistry and RouteNavigator.
        container.bind(RouteRegistry::class, ComponentScope.PROVIDER, Unit) { _, _ -> router }
        container.bind(RouteNavigator::class, ComponentScope.PROVIDER, Unit) { _, _ -> router }
        container.bind(DeepLinkResolver::class, ComponentScope.PROVIDER, Unit) { _, _ -> deepLinks }

        // setup drives the activity through create, start and resume.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the screen synchronously, and the looper idle after it runs the work it
        // posted, so the child page exists for the lookup below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()
        // single() fails unless the screen holds exactly one child fragment.
        val login = screen.childFragmentManager.fragments.single() as CalrerelLoginFragment
        // Leading and trailing spaces and capitals are deliberate: the records must show the
        // address trimmed and lowercased, as the assertion below checks.
        login.binding.email.setText(" Ann@Example.com ")
        // Sending IME_ACTION_DONE to the field submits the email the way the keyboard's done key
        // would.
        login.binding.email.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The wait ends once the email input layout is GONE, or after about 5 seconds.
        until { login.binding.emailInputLayout.visibility == View.GONE }

        val links = File(data, "records/magic-links.json").readText()
        assertTrue(links, links.contains("\"email\": \"ann@example.com\""))
        // The regex takes the first key whose value opens an object, which is the token of the
        // first link the script recorded.
        val token = Regex("\"([^\"]+)\": \\{").find(links)!!.groupValues[1]
        return Triple(screen, login, token)
    }

    @Test
    fun theLoginPageSendsTheMagicLinkAgainOnResend() {
        val (_, login, _) = sendMagicLink()
        // the page waits for the link: its button now asks for it once more
        login.binding.sendEmailButton.performClick()
        // Reads the records file afresh on each call and returns the email of every recorded link.
        val sentTo = { Json.parseToJsonElement(File(data, "records/magic-links.json").readText()).jsonObject.values.map { it.jsonObject["email"]!!.jsonPrimitive.content } }
        // Each send adds a record under its own key, so the resend is seen once the file holds two
        // entries.
        until { sentTo().size == 2 }
        assertEquals(listOf("ann@example.com", "ann@example.com"), sentTo())
    }

    @Test
    fun theMagicLinkOpenedByTheAppLogsInOnTheVisibleLoginPage() {
        val (screen, _, token) = sendMagicLink()
        // Runs the magic-link command with the screen as the navigation source.
        router.navigate(Route.Execute(magicLinkCommand(token)), screen)
        assertLoggedIn()
    }

    @Test
    fun aMagicLinkWithAnotherTokenLeavesTheMemberLoggedOut() {
        val (screen, _, _) = sendMagicLink()
        router.navigate(Route.Execute(magicLinkCommand("not-an-issued-token")), screen)
        // Waits for an error dialog, whose message is compared as the exact key string shown.
        until { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("ticketing.calrerel.login.validating_account.error.message",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // No member id is stored and no onboarding page is marked completed, so the failed link
        // changed neither store.
        assertEquals(null, storageOf(session.preferences).loggedIn().storageOrNull())
        assertTrue(OnboardingStorage(ProjectLocations.locationSourceFor(session.project)).pageIds.value.isEmpty())
    }

    /** The link's command, as the content's links configuration gives it, with the link's token. */
    private fun magicLinkCommand(token: String) =
        CommandInfo(CalrerelLoginMagicLinkCommand.key, JsonObject(mapOf("routeLink" to JsonPrimitive("app://links/tickets"), "token" to JsonPrimitive(token))))

    private fun assertLoggedIn() {
        // The completed-page ids of the session's project are read through the same location
        // source the onboarding storage uses.
        val completed = OnboardingStorage(ProjectLocations.locationSourceFor(session.project)).pageIds
        until { completed.value.isNotEmpty() }
        // Exactly the login page's id, and nothing else, must be recorded as completed.
        assertEquals(setOf("calrerel-login"), completed.value)
        // the member is logged in: the tickets request sends its id
        assertEquals("member-ann", storageOf(session.preferences).loggedIn().storageOrNull())
    }
}
