/*
 * Exercises the services startup in two ways, both inside runBlocking. In the first test,
 * ServicesStartupCoroutine is resolved from a container holding two switchable aspects and an
 * app-enabled flow. It runs in a launched coroutine and is driven by writing a configuration file,
 * applying it through the ServiceManager bound as "recipe", and then flipping the flow. The second
 * test drives ConcreteServiceManager directly to show that applyConfiguration waits on the
 * manager's mutex before touching any aspect. Progress in both depends on the launched coroutines
 * getting turns through yield on the same thread.
 */
package app.services.startup

import android.app.Application
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.logging.LogDispatcher
import com.allevan.core.services.manager.ConcreteServiceManager
import com.allevan.core.services.manager.ServicesConfiguration
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import iplocation.FlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registry.FactoryDefinition
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServicesStartupCoroutineTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** A service aspect that is only a switch. */
    private class Aspect(name: String, private var enabled: Boolean) : AspectController {
        private val aspect = ServiceAspect(name)
        override fun getAspect() = aspect
        // setEnabled only stores the flag, so isEnabled reports exactly what the code under test
        // set last.
        override fun setEnabled(enabled: Boolean) { this.enabled = enabled }
        override fun isEnabled() = enabled
    }

    /**
     * This spins by yielding until the condition holds. withTimeout throws after 5000 ms, so a
     * stalled startup fails the test instead of looping forever.
     */
    private suspend fun until(condition: () -> Boolean) = withTimeout(5000) { while (!condition()) yield() }

    @Test
    fun switchesTheAspectsOffThenAppliesTheContentsConfigurationOnceTheAppIsEnabled() = runBlocking {
        val tracking = Aspect("tracking", true)
        val beacons = Aspect("beacons", true)
        val appEnabled = MutableStateFlow(false)
        val container = ServiceContainer()
        container.registerAssemblies(ServicesModule())
        // Both aspects are bound under their names as qualifiers and start enabled, so switching
        // them off is the first visible effect of the startup.
        container.bind(AspectController::class, ComponentScope.SINGLETON, "tracking") { _, _ -> tracking }
        container.bind(AspectController::class, ComponentScope.SINGLETON, "beacons") { _, _ -> beacons }
        // The FlowProvider answers with appEnabled, which starts false and is set true later to
        // release the configuration.
        container.bind(FlowProvider::class, ComponentScope.SINGLETON, Unit) { _, _ -> FlowProvider { appEnabled } }
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        // AppComponent.graph is global, so it is reassigned here to a LocaleManager over this
        // container before the startup is resolved.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        val startup = e0_2.g(container.resolve(ServicesStartupCoroutine::class, Unit, FactoryDefinition())) as ServicesStartupCoroutine

        val job = launch { startup.run() }
        // Waiting here shows that the startup switched both aspects off before any configuration
        // file exists.
        until { !tracking.isEnabled && !beacons.isEnabled }
        val content = folder.newFolder("services")
        // The configuration names only tracking, with start AT_LAUNCH; beacons has no entry.
        File(content, "config.json").writeText("""{"services":{"tracking":{"start":"AT_LAUNCH"}}}""")
        (e0_2.g(container.resolve(ServiceManager::class, "recipe", FactoryDefinition())) as ServiceManager).apply(content)
        // Ten yields give the startup coroutine turns, and tracking must still be off because
        // appEnabled is false.
        repeat(10) { yield() }
        assertEquals(false, tracking.isEnabled)
        appEnabled.value = true
        // Cancelling the job afterwards lets runBlocking return, since runBlocking waits for its
        // launched children.
        until { tracking.isEnabled }
        job.cancel()

        // An aspect absent from the applied configuration stays switched off.
        assertEquals(false, beacons.isEnabled)
    }

    @Test
    fun aPassWaitsForTheMutexAndLeavesAnAspectTheUserStartsAsItIs() = runBlocking {
        val wallet = Aspect("wallet", true)
        val beacons = Aspect("beacons", true)
        val manager = ConcreteServiceManager(listOf(wallet, beacons))
        // Only wallet is configured, with start BY_USER; beacons has no entry.
        val configuration = ServicesConfiguration(mapOf("wallet" to ServicesConfiguration.Settings(ServicesConfiguration.Start.BY_USER)))

        // The test holds the mutex itself, so the pass launched next has to wait for it.
        manager.mutex.lock()
        val pass = launch { manager.applyConfiguration(configuration) }
        repeat(10) { yield() }
        // While the mutex is held the pass has changed nothing, so beacons is still enabled.
        assertEquals(true, beacons.isEnabled)
        manager.mutex.unlock()
        pass.join()

        // After the unlock, the pass switches off the unconfigured beacons and leaves the BY_USER
        // wallet enabled, as it was.
        assertEquals(false, beacons.isEnabled)
        assertEquals(true, wallet.isEnabled)
    }
}
