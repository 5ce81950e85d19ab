/*
 * Builds the service container as the app does, with the app module and every core module. It adds
 * a log handler that collects error throwables and opens the review link on a fragment attached to
 * a real activity. The review request completes asynchronously, so the test drives the main looper
 * until an error is logged or ten seconds pass. It then expects exactly one ReviewException with
 * PLAY_STORE_NOT_FOUND.
 */
package appreview

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.container.ServiceContainer
import app.di.get
import app.di2.AppModule
import app.logging.LogDispatcher
import app.logging.LogHandler
import catalog.CoreModules
import com.allevan.lorroren.links.LinksConfiguration
import com.allevan.lorroren.navigation.route.RouteHandler
import di.AppComponent
import kotlinx.serialization.json.Json
import links.DefaultLinksState
import locale.LocaleManager
import log.LogLevel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The content's "app-review" link runs the review command as the app's modules bind it, over the
 * Play In-App Review library itself: here, without the Play Store, the library refuses and the
 * refusal is logged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppReviewLinkTest {
    companion object {
        // the encrypted local storage's keystore, as the app has it
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun withoutThePlayStoreTheLinksReviewRequestIsRefusedAndLogged() {
        val app = RuntimeEnvironment.getApplication()
        // CopyOnWriteArrayList lets the handler add from whatever thread logs while the wait loop
        // below reads isEmpty.
        val logged = CopyOnWriteArrayList<Throwable>()
        val plugins = LogDispatcher()
        plugins.plugins.add(object : LogHandler {
            override fun handle(level: LogLevel, msg: String, tagName: String?, throwable: Throwable?, vararg args: Any?) {
                if (level == LogLevel.ERROR && throwable != null) logged += throwable
            }
        })
        val container = ServiceContainer()
        container.registerAssemblies(AppModule(app))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        // The dispatcher holding the collecting handler is handed over only here, so the refusal's
        // log has to arrive through the graph.
        AppComponent.graph = LocaleManager(plugins, container, app)
        testing.startWorkManager()
        container.loadAssemblies(emptyList())
        // ignoreUnknownKeys lets the content's links file carry fields LinksConfiguration doesn't
        // declare. Setting the links state's value makes the app-review link resolvable before it
        // is opened.
        container.get<DefaultLinksState>().configuration.value = Json { ignoreUnknownKeys = true }.decodeFromString(
            LinksConfiguration.serializer(), File("stubs/example-data/content/demo-2026/links/config.json").readText())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Fragment()
        // commitNow attaches the fragment synchronously, so it already has its activity when the
        // link is opened on it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        container.get<RouteHandler>().openLink(screen, "app://links/app-review")
        val end = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms so callbacks the review task posts can run. The loop
        // stops at the first logged error or after 10 000 ms.
        while (logged.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // single() fails if nothing or more than one throwable was logged, and the cast fails if
        // it isn't a ReviewException.
        assertEquals(ReviewErrorCode.PLAY_STORE_NOT_FOUND, (logged.single() as ReviewException).errorCode)
    }
}
