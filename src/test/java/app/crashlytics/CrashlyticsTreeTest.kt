/*
 * Checks that an error logged through the container's Logger passes through the LogDispatcher's
 * plugins to the crash log. CrashlyticsTree must write exactly one log line, starting with the
 * caller's class and method names and holding the message and the exception's trace. It must also
 * record the exception object itself. The number of log lines before the call is taken first, so
 * only lines this call produced are checked.
 */
package app.crashlytics

import android.app.Application
import app.di.container.ServiceContainer
import app.di.get
import app.di2.AppModule
import app.logging.LogDispatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import di.AppComponent
import locale.LocaleManager
import logging.Logger
import logging.error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import plugin.DefaultPlugin

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashlyticsTreeTest {
    @Test
    fun anErrorLoggedThroughTheAppsLoggerReachesTheCrashLogWithItsException() {
        // the root graph's log dispatcher with the tree planted among its plugins, as the app
        // registers its plugins
        val plugins = LogDispatcher()
        plugins.plugins.addAll(listOf(DefaultPlugin(), CrashlyticsTree()))
        val container = ServiceContainer()
        container.registerAssemblies(AppModule(RuntimeEnvironment.getApplication()))
        AppComponent.graph = LocaleManager(plugins, container, RuntimeEnvironment.getApplication())
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Lines already present from earlier activity are skipped by dropping this many.
        val logged = crashlytics.logs.size
        val failure = IllegalStateException("no content")

        container.get<Logger>().error("The content could not be loaded", failure)

        // single() fails when the call wrote no line or more than one, so each logged error must
        // produce exactly one line.
        val line = crashlytics.logs.drop(logged).single()
        // The line is also passed as the assertion message, so a failure shows what was actually
        // logged.
        assertTrue(line, line.startsWith("CrashlyticsTreeTest:anErrorLoggedThroughTheAppsLoggerReachesTheCrashLogWithItsException:"))
        // The message and the exception's class and message must be joined by a newline.
        assertTrue(line, line.contains("The content could not be loaded\njava.lang.IllegalStateException: no content"))
        assertEquals(failure, crashlytics.recordedExceptions.last())
    }
}
