/*
 * Checks that the store built by RecipeProvider reads a registration JSON file into the
 * configuration holder the container shares. This is plain JUnit without Robolectric. The
 * container binds Json and a DefaultRegistrationConfiguration singleton, and AppComponent.graph
 * forwards to that container. After storeFile, the store's holder must be the same instance the
 * container resolves, and it must hold the parsed configuration.
 */
package com.allevan.pelvalia.registration

import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.registration2.BaseRegistrationStore
import app.registration2.DefaultRegistrationConfiguration
import app.registration2.RegistrationConfigurationHolder
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import di.AppComponent
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import registry.FactoryDefinition

class RegistrationStoreTest {
    @Test
    fun aStoredRegistrationConfigurationIsReadBackFromTheSharedHolder() = runBlocking {
        val container = ServiceContainer()
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        container.bind(RegistrationConfigurationHolder::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            DefaultRegistrationConfiguration()
        }
        // Proxy forwarding every LocaleSettings call to the container by reflection; Method.invoke
        // requires the container to be a LocaleSettings itself, and a null args array from
        // no-argument methods becomes an empty one.
        AppComponent.graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocaleSettings::class.java)) { _, method, args ->
            method.invoke(container, *(args ?: emptyArray()))
        } as LocaleSettings
        // Temp JSON with the seven fields the configuration reads, removed when the JVM exits.
        val file = File.createTempFile("registration", ".json").apply {
            deleteOnExit()
            writeText(
                """{"apiUrl":"http://127.0.0.1:8080/pelvalia/","activationUrl":"http://127.0.0.1:8080/activate",
                "userStateUpdateUrl":"http://127.0.0.1:8080/state","brandId":"brand","eventId":"ev1",
                "project":"demo-2026","analytics":{"screenName":"Registration"}}"""
            )
        }

        // The factory receives the container, so the store obtains its holder and Json from the
        // bindings above.
        val store = RecipeProvider().invoke(container, FactoryDefinition()) as BaseRegistrationStore
        store.storeFile(file)

        // Resolving the singleton again must give the very instance the store wrote to, not a
        // copy.
        val holder = container.resolve(RegistrationConfigurationHolder::class, Unit, FactoryDefinition()).value
        assertSame(store.configurationHolder, holder)
        assertEquals(
            RegistrationConfiguration(
                "http://127.0.0.1:8080/pelvalia/", "http://127.0.0.1:8080/activate", null, "http://127.0.0.1:8080/state",
                "brand", "ev1", "demo-2026", RegistrationConfiguration.Analytics("Registration"),
            ),
            holder.configuration.value,
        )
    }
}
