/*
 * Tests ConcreteDeferredCommandService with fake commands whose execute result is a supplied
 * lambda. A state is deferred, its command runs, and the returned states decide what the
 * DeferredCommandStore on the resolver's storage keeps. The service gets an always-true
 * StateSource, a lifecycle owner left in its initial state and Unconfined dispatchers. Commands
 * therefore run on the calling thread until they suspend, which lets assertions follow defer
 * directly. storedKeys idles the main looper before reading the store, so posted work finishes
 * first.
 */
package deferredcommand

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import log.LogLevel
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConcreteDeferredCommandServiceTest {
    private val resolver = LocalStorageResolver("fest", MemoryStorage())
    private val logged = mutableListOf<String>()
    private val logger = object : Logger {
        override fun log(level: LogLevel, message: String, tag: String?, throwable: Throwable?, vararg args: Any?) {
            logged += message
        }
    }

    /**
     * Keyed by the given name; execute hands the state to the lambda and returns whatever it gives
     * back.
     */
    private class Command(name: String, val result: (DeferredCommandState) -> Set<DeferredCommandState>) : DeferredCommand {
        override val key = DeferredCommandKey(name)
        override suspend fun execute(state: DeferredCommandState) = result(state)
    }

    private fun service(vararg commands: DeferredCommand, scope: CoroutineScope): ConcreteDeferredCommandService {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        val enabled = object : StateSource {
            // Each call returns a new flow already holding true, so the service never waits for
            // enabling.
            override fun enabled() = MutableStateFlow(true)
        }
        // The same Unconfined dispatcher serves as both the service scope's dispatcher and the
        // last argument.
        return ConcreteDeferredCommandService(commands.toList(), resolver, logger, enabled, owner, scope, Dispatchers.Unconfined)
    }

    private fun storedKeys(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the key names of all stored states, sorted so the comparison does not depend on
        // store order.
        return DeferredCommandStore(resolver.storage).states.map { it.key.key }.sorted()
    }

    @Test
    fun aDeferredStateIsKeptUntilItsCommandReturnsNoStatesAndStatesOfUnknownCommandsAreDropped() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val done = mutableListOf<String>()
        // Three outcomes in one run: checkIn returns no states and is removed, retry returns its
        // own state and stays, and unknown has no command and is dropped. So one key, retry,
        // remains.
        val service = service(
            Command("checkIn") { done += it.id; emptySet() },
            Command("retry") { setOf(it) },
            scope = scope,
        )
        val checkIn = DeferredCommandState(DeferredCommandKey("checkIn"))

        runBlocking {
            service.defer(checkIn)
            service.defer(DeferredCommandState(DeferredCommandKey("retry")))
            service.defer(DeferredCommandState(DeferredCommandKey("unknown")))
        }

        // checkIn ran exactly once, and with the state that was deferred.
        assertEquals(listOf(checkIn.id), done)
        assertEquals(listOf("retry"), storedKeys())
        scope.cancel()
    }

    @Test
    fun aCommandThatThrowsIsLoggedAndItsStateDropped() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val service = service(Command("checkIn") { throw IllegalStateException("offline") }, scope = scope)

        runBlocking { service.defer(DeferredCommandState(DeferredCommandKey("checkIn"))) }

        assertEquals(emptyList<String>(), storedKeys())
        // The logged text is the key's data-class string, then the exception's message, then a
        // final period.
        assertEquals(listOf("DeferredCommand DeferredCommandKey(key=checkIn) threw an exception: offline."), logged)
        scope.cancel()
    }
}
