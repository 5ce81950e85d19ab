/*
 * Checks that the service DeferredCommandModule binds picks up a command that is bound in the
 * container under its own concrete class with the "checkIn" qualifier. That service runs a
 * deferred state only after the FlowProvider's flow turns true. The command counts a latch down
 * and records the state id, so the test can wait on real threads for it to run instead of idling a
 * looper.
 */
package deferredcommand

import android.app.Application
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import di.AppComponent
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import locale.LocaleManager
import app.logging.LogDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import iplocation.FlowProvider
import org.junit.Assert.assertFalse

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeferredCommandModuleTest {
    private class CheckInCommand : DeferredCommand {
        /**
         * A count of one, released by the first execution.
         */
        val executed = CountDownLatch(1)
        var stateId: String? = null
        override val key = DeferredCommandKey("checkIn")
        override suspend fun execute(state: DeferredCommandState): Set<DeferredCommandState> {
            stateId = state.id
            executed.countDown()
            return emptySet()
        }
    }

    @Test
    fun theBoundServiceRunsAStateDeferredForACommandBoundUnderItsOwnTypeOnceTheAppIsEnabled() {
        val container = ServiceContainer()
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        val command = CheckInCommand()
        container.registerAssemblies(DeferredCommandModule())
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> LocalStorageResolver("fest", MemoryStorage()) }
        val appEnabled = MutableStateFlow(false)
        // The app-enabled flow starts false; the test flips it later.
        container.bind(FlowProvider::class, ComponentScope.SINGLETON, Unit) { _, _ -> FlowProvider { appEnabled } }
        // The binding uses the concrete class, not DeferredCommand, with a qualifier equal to the
        // command's key name.
        container.bind(CheckInCommand::class, ComponentScope.SINGLETON, "checkIn") { _, _ -> command }
        val state = DeferredCommandState(DeferredCommandKey("checkIn"))

        // defer returns while the command is still held back by the false flow.
        runBlocking { container.get<DeferredCommandService>().defer(state) }
        // The commands wait for the app-enabled flow.
        assertFalse(command.executed.await(300, TimeUnit.MILLISECONDS))
        appEnabled.value = true

        // Flipping the flow to true lets the held state run within five seconds, with the same id
        // that was deferred.
        assertTrue(command.executed.await(5, TimeUnit.SECONDS))
        assertEquals(state.id, command.stateId)
    }
}
