/*
 * Builds a container with ModuleRegistrar's assemblies on top of the application Context, a
 * default Json and a LocaleManager set as the global AppComponent.graph. It then checks two of the
 * registrar's bindings. The container is a field, so JUnit builds a fresh one for each test and
 * the global graph is pointed at it again each time.
 */
package app.setup

import android.app.Application
import android.content.Context
import app.conditions.JsonConditionParser
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.logging.LogDispatcher
import app.secrets.SecretsStore
import com.allevan.core.conditions.AppVersionCondition
import conditions.MissingParamsException
import di.AppComponent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * ModuleRegistrar registered in a container: the secrets store the push registration and the inbox
 * sign their requests with and the app version condition resolve. (The geofence router is not
 * resolved here: building Play services clients outside the app's own start leaves Play services'
 * cached manifest check behind for the tests that start KibaApplication in the same sandbox.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleRegistrarTest {
    private val container = ServiceContainer().apply {
        // The global graph is set inside apply, so it refers to this container before any binding
        // or assembly is added.
        AppComponent.graph = LocaleManager(LogDispatcher(), this, RuntimeEnvironment.getApplication())
        bind(Context::class, ComponentScope.SINGLETON, Unit) { _, _ -> RuntimeEnvironment.getApplication() }
        bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        // The assemblies are registered last, after Context and Json are bound.
        registerAssemblies(ModuleRegistrar())
    }

    @Test
    fun theSecretsStoreKeepsTheAppSecrets() {
        val store = container.get<SecretsStore>()
        // The store's values are read as a map by name.
        assertEquals("example-registration-secret", store.values["notificationRegistrationApi"])
        // A second get returns the identical instance, so every resolution shares one store.
        assertSame(store, container.get<SecretsStore>())
    }

    @Test
    fun theAppVersionConditionHoldsInsideItsRange() {
        val condition = container.get<JsonConditionParser>(AppVersionCondition.key)
        // The four cases fit only an app version that compares equal to 2.0. from 1.9 holds and
        // from 2.0.1 does not. The range 2.0 to 2.0.0 holds, so both bounds are inclusive and a
        // trailing zero segment compares equal. to 1.10 fails.
        assertEquals(true, condition.evaluate(buildJsonObject { put("from", "1.9") }))
        assertEquals(false, condition.evaluate(buildJsonObject { put("from", "2.0.1") }))
        assertEquals(true, condition.evaluate(buildJsonObject { put("from", "2.0"); put("to", "2.0.0") }))
        assertEquals(false, condition.evaluate(buildJsonObject { put("to", "1.10") }))
        try {
            // An object with neither from nor to throws MissingParamsException; reaching the next
            // line fails the test.
            condition.evaluate(buildJsonObject { })
            throw AssertionError("a range without bounds is missing its params")
        } catch (expected: MissingParamsException) {
        }
    }
}
