/*
 * Checks how TicketProviderResolver turns a ProviderInfo into a TicketProvider. Before each test,
 * an assembly binds one fake provider with PROVIDER scope under a default ProviderInfo.Key.
 * AppComponent.graph becomes a proxy that answers Logger-returning methods with a logger recording
 * messages and sends calls named resolve to the container. The tests then see that a bound key
 * yields that same provider, configured once with the info's params, and that an unbound key ends
 * in one logged message and an IllegalStateException.
 */
package com.allevan.ticketing.providers

import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di2.Assembly
import com.allevan.ticketing.models.Ticket
import di.AppComponent
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import locale.LocaleSettings
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import registry.AutomationHost
import registry.FactoryDefinition
import scope.ComponentContext
import tickets.TicketProvider

class TicketProviderResolverTest {
    private val logged = mutableListOf<String>()
    private val configured = mutableListOf<JsonElement?>()
    /**
     * The only provider bound, whose configure appends each config it receives, so a test can
     * check how often it was configured and with what.
     */
    private val calrerel = object : TicketProvider {
        override fun configure(config: JsonElement?) {
            configured.add(config)
        }

        override suspend fun tickets() = emptyList<Ticket>()

        override fun logout() {}
    }

    @Before
    fun bindCalrerelProvider() {
        val container = ServiceContainer()
        container.loadAssemblies(listOf(object : Assembly {
            override fun register(registrar: AutomationHost) {
                registrar.bind(TicketProvider::class, ComponentScope.PROVIDER, ProviderInfo.Key()) { _, _ -> calrerel }
            }

            override fun resolveDependencies(resolver: ComponentContext) {}
        }))
        val logger = Logger { _, message, _, _, _ -> logged.add(message) }
        // Methods returning Logger get the recording logger, methods named resolve go to the
        // container with their three arguments cast to its parameter types, and every other call
        // returns null.
        AppComponent.graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocaleSettings::class.java)) { _, method, args ->
            when {
                method.returnType == Logger::class.java -> logger
                method.name == "resolve" -> @Suppress("UNCHECKED_CAST")
                container.resolve(args[0] as KClass<Any>, args[1], args[2] as FactoryDefinition)
                else -> null
            }
        } as LocaleSettings
    }

    @Test
    fun theProviderBoundUnderTheKeyIsConfiguredWithTheScreensParams() {
        val params = buildJsonObject { put("apiUrl", JsonPrimitive("http://localhost/calrerel/")) }

        // The no-argument Key here must equal the one the assembly bound under, since assertSame
        // below only passes if the lookup reaches the fake provider.
        val provider = TicketProviderResolver().resolve(ProviderInfo(ProviderInfo.Key(), params))

        assertSame(calrerel, provider)
        // Exactly one configure call, and it carries the params object itself, not a copy or a
        // part of it.
        assertEquals(listOf<JsonElement?>(params), configured)
    }

    @Test
    fun anUnboundProviderIsLoggedAndRethrown() {
        // A key other than the bound default one, so the container has nothing to return for it.
        val key = ProviderInfo.Key("Ticketing.Provider.Other", 1)

        assertThrows(IllegalStateException::class.java) { TicketProviderResolver().resolve(ProviderInfo(key, null)) }

        assertEquals(1, logged.size)
        // Only the start of the message is fixed: the key's text after the prefix, then whatever
        // detail follows the colon.
        assert(logged[0].startsWith("Ticket provider was not resolved for $key: "))
    }
}
