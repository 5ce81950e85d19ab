/*
 * Starts a python3 server over a temporary copy of the example data on a free port. It builds the
 * container the way the app does, then drives the session through resume and pause cycles: the
 * bundled content loads, then version 3 is fetched from the server and applied. Finally it
 * attaches Host to a started activity so that open can route links into it. Tests call start
 * first, then open and until, then stop; baseUrl and the server exist only after start.
 */
package app.lorroren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.content3.ContentRepository
import app.core.config.CoreConfigurationHolder
import app.di.container.ServiceContainer
import app.di.get
import app.di2.AppModule
import app.logging.LogDispatcher
import catalog.CoreModules
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.lorroren.navigation.NavigationController
import com.allevan.lorroren.navigation.route.Router
import di.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import locale.LocaleManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import screen.ScreenState
import java.io.File
import java.net.ServerSocket

/**
 * A container loaded as KibaApplication loads it (di2.AppModule, then catalog.CoreModules), with
 * the content the backend stand-in (stubs/backend.py) publishes over the air, and a screen that
 * opens the content's links through the app's router.
 */
class OtaContentApp(private val name: String) {
    /** A screen holding its own navigation stack, as the app's root layout does. */
    class Host : Fragment(), NavigationController<Any> {
        /**
         * The view gets a generated id, since fragment transactions address their container by
         * view id.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    /**
     * Set by start and used by stop, so stop before start throws.
     */
    private lateinit var server: Process
    private lateinit var data: File
    lateinit var baseUrl: String
    val container = ServiceContainer()
    val host = Host()

    fun start() {
        // The nanoTime suffix keeps separate runs and tests in separate directories.
        data = File(System.getProperty("java.io.tmpdir"), name + "-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // the backend publishes a newer version of the bundled project's content
        File(data, "contents.json").apply { writeText(readText().replace("\"version\": 2", "\"version\": 3")) }
        File(data, "content/demo-2026/version.json").apply { writeText(readText().replace("\"version\": 2", "\"version\": 3")) }
        // Binding port 0 asks the system for a free port; the socket is closed so the server can
        // take the number.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // Blocks until the server prints its first line; with stderr merged, an error line also
        // unblocks it.
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/"

        val app = RuntimeEnvironment.getApplication()
        container.registerAssemblies(AppModule(app))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        AppComponent.graph = LocaleManager(LogDispatcher(), container, app)
        testing.startWorkManager()
        container.loadAssemblies(emptyList())
        runBlocking {
            // the session loads the bundled content at its first resume
            val session = container.get<ScreenState>()
            session.resume()
            session.pause()
            // the bundled content's OTA url, on this run's stand-in
            @Suppress("UNCHECKED_CAST")
            val core = container.get<CoreConfigurationHolder>().state as MutableStateFlow<CoreConfiguration?>
            // The !! needs the configuration the first resume loaded; copy keeps everything but
            // the OTA URL.
            core.value = core.value!!.copy(ota = CoreConfiguration.OTA("${baseUrl}contents"))
            // a resume fetches the newer content over the air, the next one applies it
            repeat(2) {
                session.resume()
                session.pause()
            }
            // check throws IllegalStateException, so start fails at once if version 3 was not
            // applied.
            check(container.get<ContentRepository>().getDefault()!!.version == 3)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow gives Host its view before any test opens a link.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    }

    fun stop() {
        server.destroy()
        data.deleteRecursively()
    }

    /** The screen the link opens on the host's stack, if any. */
    fun open(link: String): Fragment? {
        // The router navigates from Host with no extra arguments.
        container.get<Router>().navigate(link, host, emptyMap())
        host.childFragmentManager.executePendingTransactions()
        // Null when the link put no fragment on Host's stack.
        return host.childFragmentManager.fragments.lastOrNull()
    }

    fun until(done: () -> Boolean) {
        // Up to 400 checks 25 ms apart, about ten seconds; it returns quietly on timeout, so the
        // caller's next assertion reports the failure.
        repeat(400) {
            // Runs main-thread callbacks that background work has posted before each check.
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
    }
}
