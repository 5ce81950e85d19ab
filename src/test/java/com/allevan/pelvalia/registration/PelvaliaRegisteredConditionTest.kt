/*
 * Checks PelvaliaRegisteredCondition, which compares the isRegistered param with the registration
 * flag stored for the current project. With nothing stored, evaluate(true) is false and
 * evaluate(false) is true. After the flag is set to true, both results flip. Params without
 * isRegistered throw MessageException.
 */
package com.allevan.pelvalia.registration

import android.app.Application
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import conditions.MessageException
import di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import utils.registrationStorage

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PelvaliaRegisteredConditionTest {
    private val storage = LocalStorageResolver("fest", MemoryStorage())

    @Before
    fun bind() {
        // Container local to setup: only Json is bound and made reachable through
        // AppComponent.graph, while the condition receives its storage through the constructor.
        val container = ServiceContainer()
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
    }

    private fun registered(value: Boolean) = JsonObject(mapOf("isRegistered" to JsonPrimitive(value)))

    @Test
    fun theConditionFollowsTheProjectsStoredRegistration() = runBlocking {
        val condition = PelvaliaRegisteredCondition(storage)
        // The flow is taken before the flag changes; read after the change, its first value is
        // false because the stored true no longer matches isRegistered false.
        val unregistered = condition.observe(registered(false))

        assertEquals(listOf(false, true), listOf(condition.evaluate(registered(true)), condition.evaluate(registered(false))))
        // Sets the stored registration of the project to true; evaluate reads it again on each
        // call, as the next assertion shows.
        registrationStorage(storage.project).registered.preference.set(true)

        assertEquals(listOf(true, false), listOf(condition.evaluate(registered(true)), condition.evaluate(registered(false))))
        assertEquals(false, unregistered.first())
    }

    @Test
    fun paramsWithoutIsRegisteredAreRejected() {
        // An empty params object has no isRegistered, and the condition must reject it.
        assertThrows(MessageException::class.java) { PelvaliaRegisteredCondition(storage).evaluate(JsonObject(emptyMap())) }
    }
}
