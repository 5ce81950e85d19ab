/*
 * Checks the local storage that LocalStorageModule provides, in containers built by the helper
 * below with a chosen project tag and with or without AppModule. With the application context, the
 * resolver keeps items in the localStorage preferences, where neither item names nor values appear
 * as written. Without that context, the storage is MemoryStorage. The last test reads an item back
 * through the local storage query condition, which finds it under the name of the tagged project.
 */
package com.allevan.core.localstorage

import android.app.Application
import android.content.Context
import app.content3.ProjectTagProvider
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.di2.AppModule
import app.installation.LocalStorageKey
import app.installation.LocalStorageResolver
import app.installation.PersistentLocalStorage
import app.logging.LogDispatcher
import com.allevan.core.content.initialcontent.RunConfiguration
import di.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStorageModuleTest {
    /**
     * Installs the in-memory keystore first, then sets the graph to a LocaleManager with no
     * context and registers the modules. Last it binds a RunConfiguration whose last argument,
     * fest, is the project, and a ProjectTagProvider that reports the given tag.
     */
    private fun container(tag: String?, withContext: Boolean = true): ServiceContainer {
        keystore.MemoryAndroidKeyStore.install()
        val container = ServiceContainer()
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        if (withContext) {
            container.registerAssemblies(AppModule(RuntimeEnvironment.getApplication()), LocalStorageModule())
        } else {
            container.registerAssemblies(LocalStorageModule())
        }
        container.bind(RunConfiguration::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            RunConfiguration(RunConfiguration.Content(null, "secret", 3, 12, "fest"))
        }
        container.bind(ProjectTagProvider::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ProjectTagProvider {
                override fun getTag() = tag
                // The flow has to hold a non-null String, so a null tag is mapped to a non-null
                // fallback.
                override fun getTagFlow(): StateFlow<String> = MutableStateFlow(tag ?: "")
            }
        }
        return container
    }

    @Test
    fun theResolverOfTheRunConfigurationsProjectKeepsItsItemsEncryptedInThePreferences() {
        // With a null tag the resolver is expected to use the run configuration's project, which
        // is why the key below is named fest.
        val resolver = container(null).get<LocalStorageResolver>()
        assertTrue(resolver.storage is PersistentLocalStorage)
        val key = LocalStorageKey("userEmail").withName("fest")
        // The value is a JSON-encoded string, quotes included, and is read back exactly as
        // written.
        resolver.storage.setItem(key, "\"ada@example.org\"")

        assertEquals("\"ada@example.org\"", resolver.storage.getItem(key))
        // Reads the raw localStorage preferences. No stored key contains the item name and no
        // value contains the plain address, so both are kept in another form.
        val raw = RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", Context.MODE_PRIVATE).all
        assertFalse(raw.keys.any { it.contains("userEmail") })
        assertFalse(raw.values.any { it.toString().contains("ada@example.org") })
    }

    @Test
    fun withoutAContextTheItemsAreKeptInMemory() {
        // Only LocalStorageModule is registered here, without AppModule, and the resolver then
        // uses MemoryStorage.
        val storage = container("fest", withContext = false).get<LocalStorageResolver>().storage
        assertTrue(storage is app.installation.MemoryStorage)
    }

    @Test
    fun theQueryConditionReadsTheItemOfTheTaggedProject() {
        val container = container("other")
        val storage = container.get<LocalStorageResolver>().storage
        // The item is stored under the tag other, not under fest, so the condition has to take the
        // name from the ProjectTagProvider.
        storage.setItem(LocalStorageKey("profile").withName("other"), "{\"age\":42}")
        val condition = container.get<app.conditions.JsonConditionParser>(LocalStorageQueryCondition.key)

        val params = Json.parseToJsonElement("{\"key\":\"profile\",\"query\":\".age > 40\"}")
        // The query .age > 40 holds for the stored age 42. An unknown key gives false rather than
        // an error.
        assertTrue(condition.evaluate(params))
        assertFalse(condition.evaluate(Json.parseToJsonElement("{\"key\":\"missing\",\"query\":\".age > 40\"}")))
    }
}
