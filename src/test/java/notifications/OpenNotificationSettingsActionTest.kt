/*
 * Boots the container with the app module and all core modules, then loads the content's link
 * configuration into DefaultLinksState. It then opens the notification-settings link from a
 * fragment and expects an ACTION_APP_NOTIFICATION_SETTINGS intent naming the app's package. The
 * steps follow the app's start order: the graph is set and WorkManager started before
 * loadAssemblies, and the links configuration is filled in after loading.
 */
package notifications

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.container.ServiceContainer
import app.di.get
import app.di2.AppModule
import app.logging.LogDispatcher
import catalog.CoreModules
import com.allevan.lorroren.links.LinksConfiguration
import com.allevan.lorroren.navigation.route.RouteHandler
import di.AppComponent
import kotlinx.serialization.json.Json
import links.DefaultLinksState
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The content's "notification-settings" link runs the "LorroRen.Notifications.Settings" command,
 * in the container as the app loads its modules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenNotificationSettingsActionTest {
    companion object {
        // the encrypted local storage's keystore, as the app has it
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theContentsLinkOpensTheSystemsNotificationSettingsOfTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val container = ServiceContainer()
        container.registerAssemblies(AppModule(app))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        AppComponent.graph = LocaleManager(LogDispatcher(), container, app)
        // WorkManager is started before loadAssemblies, so any work scheduled while the modules
        // load finds it running.
        testing.startWorkManager()
        container.loadAssemblies(emptyList())
        // ignoreUnknownKeys lets the content file carry fields that LinksConfiguration does not
        // model. The path is resolved against the test's working directory.
        container.get<DefaultLinksState>().configuration.value = Json { ignoreUnknownKeys = true }.decodeFromString(
            LinksConfiguration.serializer(), File("stubs/example-data/content/demo-2026/links/config.json").readText())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Fragment()
        // commitNow attaches the fragment at once, so openLink receives a fragment that is already
        // inside an activity.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        container.get<RouteHandler>().openLink(screen, "app://links/notification-settings")
        // Idling the main looper runs the work posted to it, after which the started activity has
        // been recorded.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity is null if nothing was started, and the test would then fail on
        // reading its action.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(app.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
