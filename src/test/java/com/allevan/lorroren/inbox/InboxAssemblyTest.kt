/*
 * Runs the inbox feature end to end against a Python backend process, started for each test on a
 * free port with its own copy of the example data. Each test then checks the rendered list, the
 * error state or the day grouping. start builds the container in this order: Json, local storage,
 * secrets, a signature generator, a Retrofit InboxNotificationsApi pointed at the local server,
 * and an ImageService that answers every call with an empty flow; only then is InboxAssembly
 * registered. The Router and ContentRepository bindings are added only inside the first test,
 * after the list has loaded, so that the tap can be observed. stop destroys the process and
 * deletes the data copy, so no test sees another's files.
 */
package com.allevan.lorroren.inbox

import app.image.ImageService
import kotlinx.coroutines.flow.emptyFlow
import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import analytics.EventPayload
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.content3.ProjectTagProvider
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.inbox.InboxNotificationsApi
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.secrets.SecretsStore
import app.signing.SignatureGenerator
import di.AppComponent
import feature.Feature
import com.allevan.lorroren.navigation.route.Router
import inbox.InboxStore
import inboxui.InboxFragment
import java.lang.reflect.Proxy
import java.io.File
import java.net.ServerSocket
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import locale.LocaleManager
import metrics.ContentRepository
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import tracking.EventProvider

/**
 * The inbox that InboxAssembly registers, over the backend stand-in (stubs/backend.py) on a free
 * local port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxAssemblyTest {
    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var baseUrl: String
    private val container = ServiceContainer()
    /**
     * One storage instance is shared by the bindings, the signature generator and the InboxStore
     * of the grouping test, so items written there are the ones the view model reads.
     */
    private val storage = LocalStorageResolver("fest", MemoryStorage())

    @Before
    fun start() {
        // nanoTime in the name gives each test its own directory for the copied example data.
        data = File(System.getProperty("java.io.tmpdir"), "inbox-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Port 0 lets the OS pick a free port. The socket is closed as use ends, so the backend
        // can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // Blocks until the backend prints its first line, with stderr merged in. This line is the
        // signal that the server is up before any request is sent.
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/"

        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        val json = Json { ignoreUnknownKeys = true }
        val tags = object : ProjectTagProvider {
            override fun getTag() = "fest"
            override fun getTagFlow(): StateFlow<String> = MutableStateFlow("fest")
        }
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> json }
        // Bound a second time under the "localStorage" tag, so lookups with that tag get the same
        // configuration.
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> json }
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        container.bind(SecretsStore::class, ComponentScope.SINGLETON, Unit) { _, _ -> SecretsStore(mapOf("notificationInboxApi" to "example-inbox-secret")) }
        container.bind(SignatureGenerator::class, ComponentScope.SINGLETON, Unit) { _, _ -> SignatureGenerator(storage, tags) }
        // Retrofit decodes bodies with the json above, which has ignoreUnknownKeys, so extra
        // fields from the backend don't fail decoding.
        container.bind(InboxNotificationsApi::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build().create(InboxNotificationsApi::class.java)
        }
        // the empty state's image service: loads nothing here
        container.bind(ImageService::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            Proxy.newProxyInstance(ImageService::class.java.classLoader, arrayOf(ImageService::class.java)) { _, _, _ -> emptyFlow<Any>() } as ImageService
        }
        container.registerAssemblies(InboxAssembly())
    }

    @After
    fun stop() {
        server.destroy()
        data.deleteRecursively()
    }

    /**
     * Collects every TextView's text depth-first in child order, so the result matches the
     * on-screen order of headers and items.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Finds the first TextView with exactly this text, depth-first. A non-matching leaf throws
     * NoSuchElementException and a non-TextView leaf throws ClassCastException; runCatching turns
     * either into null, so the search goes on, and firstNotNullOf throws if no child matches.
     */
    private fun textView(view: View, text: String): TextView =
        if (view is ViewGroup) (0 until view.childCount).firstNotNullOf { i -> runCatching { textView(view.getChildAt(i), text) }.getOrNull() }
        else (view as TextView).takeIf { it.text.toString() == text } ?: throw NoSuchElementException(text)

    @Test
    fun theInboxListsTheNotificationsFromTheBackendByDayNewestFirstAndATappedOneIsReportedAndOpensItsRoute() {
        val params = Json.parseToJsonElement(
            """{"inboxApiUrl": "${baseUrl}inbox/notifications", "emptyStateImage": "inbox_empty", "timezone": "Europe/Berlin", "analytics": {"screenName": "Inbox"}}"""
        )
        val fragment = container.get<Feature>(InboxFeature.FEATURE_KEY).createFragment(params)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Each day header comes before its notifications, newest day first. Each notification
        // shows its title and body, joined by a newline, in one TextView.
        val expected = listOf("2026-07-03", "Doors open\nSee you at the gate.", "2026-06-01", "Welcome\nThe schedule is online.")
        // Polls for up to 10 seconds and idles the main looper each round, so the fetched result
        // reaches the view. The assertEquals after the loop then reports the last texts seen.
        val deadline = System.currentTimeMillis() + 10_000
        while (texts(fragment.requireView()) != expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(expected, texts(fragment.requireView()))

        val opened = mutableListOf<String>()
        // Records the string argument of every navigate call; every call on the proxy returns
        // null.
        container.bind(Router::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, method, args ->
                if (method.name == "navigate" && args[0] is String) opened += args[0] as String
                null
            } as Router
        }
        // Pairs each logged event's name with its attributes, so the assertion can compare both.
        val events = mutableListOf<Pair<String, Map<AnalyticsKey, String>>>()
        val provider = object : EventProvider {
            override fun logEvent(event: AnalyticsEvent, attributesMap: Map<AnalyticsKey, String>) { events += event.name to attributesMap }
        }
        container.bind(ContentRepository::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ContentRepository {
                override fun onActivityStarted(activityContext: Context) {}
                override fun onActivityStopped(activityContext: Context) {}
                // track hands the payload the provider, and the payload logs itself into events
                // through it.
                override fun track(metrics: EventPayload) = metrics.track(provider)
            }
        }
        textView(fragment.requireView(), "Welcome\nThe schedule is online.").performClick()
        assertEquals(listOf("app://links/schedule"), opened)
        // The tap yields exactly one item_tap event, carrying the notification's name and id, and
        // the route opened once.
        assertEquals(listOf("inbox/item_tap" to mapOf(AnalyticsKey("item_name") to "welcome", AnalyticsKey("item_id") to "n1")), events)
    }

    @Test
    fun aFailedFetchLeavesTheInboxInTheErrorState() {
        val params = Json.parseToJsonElement(
            """{"inboxApiUrl": "${baseUrl}inbox/missing", "emptyStateImage": "inbox_empty", "timezone": null, "analytics": {"screenName": "Inbox"}}"""
        )
        val fragment = container.get<Feature>(InboxFeature.FEATURE_KEY).createFragment(params) as InboxFragment
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val deadline = System.currentTimeMillis() + 10_000
        // Unlike the first test, this loop does not idle the looper: it waits on the view model's
        // state flow directly.
        while (fragment.viewModel.state.value !is NotificationsViewModel.NotificationsState.ErrorState && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(fragment.viewModel.state.value is NotificationsViewModel.NotificationsState.ErrorState)
    }

    @Test
    fun notificationsAreGroupedByTheirDayInTheGivenZone() {
        // Writes the items straight into the project's store through the offlineItems delegate, so
        // the view model groups them without any fetch.
        val store = InboxStore(storage.project)
        store.offlineItems.getValue(store, InboxStore.delegatedProperties[0]).set(setOf(
            Notifications.Notification("late", "Late set", null, "2026-05-01T23:30:00+00:00", null),
            Notifications.Notification("early", "Doors", null, "2026-05-02T08:00:00+02:00", null),
        ))
        val viewModel = container.get<ViewModel>(NotificationsViewModel::class.java) as NotificationsViewModel

        val ids = { zone: String -> viewModel.groupNotificationsByDay(ZoneId.of(zone)).values.map { day -> (day as List<*>).map { (it as Notifications.Notification).id } } }
        // late is at 23:30 UTC, and early is at 06:00 UTC the next day. In Berlin, two hours ahead
        // here, late becomes 01:30 of early's day, so both form one group, newer first (08:00,
        // then 01:30). In UTC they fall on consecutive days, newer day first.
        assertEquals(listOf(listOf("early", "late")), ids("Europe/Berlin"))
        assertEquals(listOf(listOf("early"), listOf("late")), ids("UTC"))
    }
}
