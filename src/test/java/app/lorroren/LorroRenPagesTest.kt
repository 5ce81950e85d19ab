package app.lorroren

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.content2.ContentLoader
import app.content3.ContentRepository
import app.core.config.CoreConfigurationHolder
import app.di.container.ServiceContainer
import app.di.get
import app.di2.AppModule
import app.editorial.EditorialPageFragment
import app.webview.WebViewFragment
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.webview.WebViewFeature
import app.logging.LogDispatcher
import catalog.CoreModules
import ota.OTAContentRepository
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.lorroren.navigation.NavigationController
import com.allevan.lorroren.navigation.route.Router
import di.AppComponent
import fullscreenui.FullScreenMediaFragment
import inboxui.InboxFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.ServerSocket
import java.time.Duration

/**
 * The inbox, editorial page, web page and full-screen media routes of the content the backend stand-in
 * (stubs/backend.py) publishes over the air, opened through the app's router in a container
 * loaded as KibaApplication loads it (di2.AppModule, then catalog.CoreModules).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LorroRenPagesTest {
    companion object {
        // the encrypted local storage's keystore, as the app has it
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    /** A screen holding its own navigation stack, as the app's root layout does. */
    class Host : Fragment(), NavigationController<Any> {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var baseUrl: String
    private val container = ServiceContainer()
    private val host = Host()

    @Before
    fun start() {
        data = File(System.getProperty("java.io.tmpdir"), "lorroren-pages-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // the backend publishes a newer version of the bundled project's content
        File(data, "contents.json").apply { writeText(readText().replace("\"version\": 2", "\"version\": 3")) }
        File(data, "content/demo-2026/version.json").apply { writeText(readText().replace("\"version\": 2", "\"version\": 3")) }
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/"

        val app = RuntimeEnvironment.getApplication()
        container.registerAssemblies(AppModule(app))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        AppComponent.graph = LocaleManager(LogDispatcher(), container, app)
        container.loadAssemblies(emptyList())
        runBlocking {
            container.get<ContentLoader>().load()
            // the bundled content's OTA url, on this run's stand-in
            @Suppress("UNCHECKED_CAST")
            val core = container.get<CoreConfigurationHolder>().state as MutableStateFlow<CoreConfiguration?>
            core.value = core.value!!.copy(ota = CoreConfiguration.OTA("${baseUrl}contents"))
            val ota = container.get<OTAContentRepository>()
            val content = ota.fetchContent(ota.fetchOTAContent(Duration.ofSeconds(10))!!, false, null)!!
            container.get<ContentRepository>().applyContent(content, false)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    }

    @After
    fun stop() {
        server.destroy()
        data.deleteRecursively()
    }

    private fun open(link: String): Fragment {
        container.get<Router>().navigate(link, host, emptyMap())
        host.childFragmentManager.executePendingTransactions()
        return host.childFragmentManager.fragments.last()
    }

    private fun until(done: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    private fun textView(view: View, text: String): TextView =
        if (view is ViewGroup) (0 until view.childCount).firstNotNullOf { i -> runCatching { textView(view.getChildAt(i), text) }.getOrNull() }
        else (view as TextView).takeIf { it.text.toString() == text } ?: throw NoSuchElementException(text)

    @Test
    fun theInboxListsTheBackendsNotificationsAndATappedOneOpensItsRoute() {
        val inbox = open("app://links/inbox") as InboxFragment
        val expected = listOf("2026-07-03", "Doors open\nSee you at the gate.", "2026-06-01", "Welcome\nThe schedule is online.")
        until { texts(inbox.requireView()) == expected }
        assertEquals(expected, texts(inbox.requireView()))

        textView(inbox.requireView(), "Doors open\nSee you at the gate.").performClick()
        host.childFragmentManager.executePendingTransactions()
        assertTrue(host.childFragmentManager.fragments.last() is EditorialPageFragment)
    }

    @Test
    fun theEditorialPageLoadsTheContentsFile() {
        val page = open("app://links/about") as EditorialPageFragment
        val url = shadowOf(page.requireView() as WebView).lastLoadedUrl

        assertTrue(url, url.startsWith("file:") && url.endsWith("/editorialPage/about.html"))
        assertTrue(File(java.net.URI(url)).readText().contains("About the festival"))
    }

    @Test
    fun aWebPageOfTheContentLoadsItsUrl() {
        val page = open("app://links/festival-site") as WebViewFragment

        assertEquals("${baseUrl}files/microsite/index.html", shadowOf(page.requireView() as WebView).lastLoadedUrl)
        assertEquals(RedirectionHash(WebViewFeature.FEATURE_KEY, "${baseUrl}files/microsite/index.html"), page.redirectionHash)
    }

    @Test
    fun thePosterOpensFullScreenWithTheImageDownloadedFromTheBackend() {
        val poster = open("app://links/poster") as FullScreenMediaFragment
        until { (poster.requireView() as ImageView).drawable != null }

        assertNotNull((poster.requireView() as ImageView).drawable)
        assertEquals("${baseUrl}files/images/badge.png", poster.layoutData.identifier)
    }
}
