/*
 * Checks that OnboardingPageCompletionCondition reads the project's onboarding storage. The
 * container gets JSON bindings and a memory-backed LocalStorageResolver. The condition is built
 * over a ComponentProvider of that resolver and is evaluated before and after the "welcome" id is
 * stored. The params' "completed" flag says which state the condition asks for, so every result
 * flips once the id is stored.
 */
package com.allevan.lorroren.onboarding.pages

import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.ui.nav.ProjectLocations
import com.allevan.lorroren.onboarding.OnboardingStorage
import di.AppComponent
import di.ComponentProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import locale.LocaleManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OnboardingPageCompletionConditionTest {
    private val container = ServiceContainer()
    /**
     * The test binds this resolver in the container and also reads it directly when storing the
     * page id. The condition and the test therefore share one in-memory storage.
     */
    private val session = LocalStorageResolver("fest", MemoryStorage())

    /**
     * Both params name the same page, "welcome", and differ only in the "completed" flag. This
     * keeps the page id under test fixed across every check.
     */
    private fun params(completed: Boolean) = buildJsonObject {
        put("pageId", JsonPrimitive("welcome"))
        put("completed", JsonPrimitive(completed))
    }

    @Test
    fun aPageCountsAsCompletedOnceItsIdIsStored() {
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> session }
        // built as the onboarding module binds it (FragmentDelegate kind 7)
        val condition = OnboardingPageCompletionCondition(ComponentProvider(LocalStorageResolver::class, container, Unit))

        // While no id is stored, asking for "not completed" holds and asking for "completed" does
        // not.
        assertTrue(condition.evaluate(params(completed = false)))
        assertFalse(condition.evaluate(params(completed = true)))

        // The storage is reached through the session's project node, the same storage the resolver
        // provider hands to the condition.
        val pageIds = OnboardingStorage(ProjectLocations.locationSourceFor(session.projectNode)).pageIds
        // The id is added to the ids already stored, so any other stored ids are kept.
        pageIds.set(pageIds.value + "welcome")

        assertTrue(condition.evaluate(params(completed = true)))
        // The first value from observe already reflects the stored id, so asking for "not
        // completed" now gives false.
        assertFalse(runBlocking { condition.observe(params(completed = false)).first() })
    }
}
