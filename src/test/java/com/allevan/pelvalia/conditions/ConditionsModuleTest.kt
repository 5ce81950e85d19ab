/*
 * Resolves the two JSON conditions that ConditionsModule registers, by their TYPE names. It checks
 * them against a Pelvalia state written to an in-memory project storage. Each test gets a new
 * container with AppModule and ConditionsModule registered, then the memory-backed
 * LocalStorageResolver and the "localStorage" JSON binding. Tests save a DispatchedPelvaliaState
 * through the project's pelvaliaStorage and then evaluate or observe the condition.
 */
package com.allevan.pelvalia.conditions

import android.app.Application
import app.conditions.JsonConditionParser
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.utils.pelvaliaStorage
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The two conditions ConditionsModule binds, read from the attendee's Pelvalia state stored in the
 * project's local storage.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConditionsModuleTest {
    /**
     * One storage per test instance. The tests write to it directly, and the conditions read it
     * through the container binding.
     */
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    private lateinit var container: ServiceContainer

    @Before
    fun register() {
        container = ServiceContainer()
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()), ConditionsModule())
        // Bound after the modules are registered. The conditions resolve this memory-backed
        // storage when they are fetched.
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
    }

    private fun json(text: String): JsonElement = Json.parseToJsonElement(text)

    /**
     * Writing the state replaces whatever was stored before, which is how the second test turns
     * its condition on.
     */
    private fun save(state: DispatchedPelvaliaState) = storage.project.pelvaliaStorage.state.set(state)

    @Test
    fun customAnswerComparesTheStoredAnswer() {
        val condition = container.get<JsonConditionParser>(CustomAnswerCondition.TYPE)
        // The stored answer for "diet" is a longer string than the answers being asked about.
        save(DispatchedPelvaliaState(mapOf("diet" to "vegan, no nuts"), null, emptyList()))

        // Without a "method", "vegan" does not match "vegan, no nuts", so the default comparison
        // is stricter than containment.
        assertFalse(condition.evaluate(json("""{"question": "diet", "answer": "vegan"}""")))
        // With "method" set to "contains", the same answer matches as part of the stored text.
        assertTrue(condition.evaluate(json("""{"question": "diet", "answer": "vegan", "method": "contains"}""")))
        // a question the attendee has not answered
        assertFalse(condition.evaluate(json("""{"question": "size", "answer": "M"}""")))
    }

    @Test
    fun virtualAccessCardFollowsTheSavedState() = runBlocking {
        val condition = container.get<JsonConditionParser>(VirtualAccessCardCondition.TYPE)
        val params = json("""{"id": "vip-lounge"}""")

        // Before any state is saved, the card condition's first value is false.
        assertEquals(false, condition.observe(params).first())
        // The saved state lists "vip-lounge" among its ids, which the condition's "id" param
        // names.
        save(DispatchedPelvaliaState(emptyMap(), "1011", listOf("backstage", "vip-lounge")))
        // A new observe call after the save emits true, and evaluate then agrees with it.
        assertEquals(true, condition.observe(params).first())
        assertTrue(condition.evaluate(params))
    }
}
