/*
 * Registers AppReviewRegistrar in a bare container, together with the bindings its factories
 * resolve: local storage over memory, device info, the context and two Json instances. Its
 * condition and command are then resolved by key. The condition is checked against the request
 * list in the project's local storage, both by one evaluation and as an observed flow. A request
 * for another version leaves it true; one for the running versionName turns it false.
 */
package appreview

import android.app.Application
import android.content.Context
import app.commands.CommandParser
import app.conditions.JsonConditionParser
import app.device.AndroidDeviceInfo
import app.device.DeviceInfo
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import appreview.commands.RequestAppReviewCommand
import appreview.storage.AppReviewRequests
import com.allevan.lorroren.appreview.conditions.CanRequestAppReviewCondition
import com.allevan.lorroren.appreview.localstorage.AppReviewRequest
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import kotlinx.serialization.json.Json
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registry.FactoryDefinition
import ui2.StorageWrapper
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppReviewRegistrarTest {
    /**
     * One LocalStorageResolver is shared by the container binding and the tests'
     * AppReviewRequests, so what a test writes is what the condition reads.
     */
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    private val container = ServiceContainer().apply {
        registerAssemblies(AppReviewRegistrar())
        bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        bind(DeviceInfo::class, ComponentScope.SINGLETON, Unit) { _, _ -> AndroidDeviceInfo() }
        bind(Context::class, ComponentScope.SINGLETON, Unit) { _, _ -> RuntimeEnvironment.getApplication() }
        bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        // Json is bound twice, unqualified and under the "localStorage" qualifier, so a lookup by
        // either key finds an instance.
        bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        // This runs inside apply when the test instance is built, so the graph is set before any
        // test resolves from the container.
        AppComponent.graph = LocaleManager(LogDispatcher(), this, RuntimeEnvironment.getApplication())
    }

    // the condition holds until a review is stored as asked for the app's version
    @Test
    fun aReviewCanBeRequestedOncePerAppVersion() {
        val condition = e0_2.g(container.resolve(JsonConditionParser::class, CanRequestAppReviewCondition.KEY, FactoryDefinition())) as JsonConditionParser
        assertTrue(condition.evaluate(null))

        val requests = AppReviewRequests(StorageWrapper(storage.project))
        // Calls the delegate's getValue directly, with the first declared property as the
        // KProperty argument, to get the stored-value handle behind the request list.
        val stored = requests.requestsStorage.getValue(requests, AppReviewRequests.properties[0])
        stored.set(listOf(AppReviewRequest("1.0.0", Instant.EPOCH)))
        // A request stored only for 1.0.0 leaves the condition true, so only a request for the
        // current version counts.
        assertTrue(condition.evaluate(null))
        stored.set(listOf(AppReviewRequest("1.0.0", Instant.EPOCH), AppReviewRequest(AndroidDeviceInfo().versionName, Instant.now())))
        // Adding a request for AndroidDeviceInfo().versionName, the version the app runs as, turns
        // the condition false.
        assertFalse(condition.evaluate(null))
    }

    // observed, the condition answers again whenever the stored requests change
    @Test
    fun theObservedConditionTurnsFalseOnceAReviewIsStoredForTheAppsVersion() {
        val condition = e0_2.g(container.resolve(JsonConditionParser::class, CanRequestAppReviewCondition.KEY, FactoryDefinition())) as JsonConditionParser
        val requests = AppReviewRequests(StorageWrapper(storage.project))
        val stored = requests.requestsStorage.getValue(requests, AppReviewRequests.properties[0])

        val answers = runBlocking {
            // take(2) ends collection after two answers. The first true stores a request for the
            // current version, and the flow must then emit again for toList to return; without a
            // second emission runBlocking never returns.
            condition.observe(null).take(2).onEach {
                if (it) stored.set(listOf(AppReviewRequest(AndroidDeviceInfo().versionName, Instant.now())))
            }.toList()
        }

        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun theReviewCommandIsBoundUnderItsKey() {
        val parser = e0_2.g(container.resolve(CommandParser::class, RequestAppReviewCommand.KEY, FactoryDefinition()))
        // Only the type of the parser bound under the key is checked, not that it runs.
        assertTrue(parser is RequestAppReviewCommand)
    }
}
