/*
 * Tests CalrerelLoggedInCondition and CalrerelTicketsCondition, which read what a project's local
 * storage holds through a ComponentProvider over the container. The container binds in-memory
 * storage, Json and a Tokyo TimeZoneProvider, and its apply block also points AppComponent.graph
 * at it. A fake repository always returns one fixed ticket and no token data. Each
 * CalrerelProvider is built over the same storage, so its logout and tickets() calls change what
 * the conditions then see.
 */
package com.allevan.ticketing.providers.calrerel.conditions

import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.installation.preferences
import app.logging.LogDispatcher
import app.timezone.TimeZoneProvider
import calrerel.member.CalrerelMemberRepository
import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.calrerel.CalrerelProvider
import com.allevan.ticketing.providers.calrerel.data.VerifyTokenData
import di.AppComponent
import di.ComponentProvider
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import storage.storageOf

/** The Calrerel conditions over the login and tickets a project's local storage keeps. */
class CalrerelConditionsTest {
    // the zone TicketTest binds too: the serializer keeps the first one bound in this process
    private val tokyo = ZoneId.of("Asia/Tokyo")
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    /**
     * Properties initialise in order, so the bindings and the graph are in place before the
     * provider property below is created.
     */
    private val container = ServiceContainer().apply {
        bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        bind(TimeZoneProvider::class, ComponentScope.SINGLETON, Unit) { _, _ -> TimeZoneProvider { tokyo } }
        AppComponent.graph = LocaleManager(LogDispatcher(), this, null)
    }
    /**
     * Looks up the LocalStorageResolver bound with the Unit qualifier, which is the same storage
     * the providers write to.
     */
    private val provider = ComponentProvider(LocalStorageResolver::class, container, Unit)
    /**
     * 12:00Z is 21:00 in the bound Tokyo zone, still the same calendar day, so the ticket's day
     * does not shift whichever of the two zones the date comparison uses.
     */
    private val tickets = listOf(Ticket("Day pass", "T-1", ZonedDateTime.parse("2026-07-03T12:00:00Z")))
    /**
     * verifyToken always fails and sendMagicLink always succeeds; only fetchTickets matters here.
     */
    private val repository = object : CalrerelMemberRepository {
        override suspend fun verifyToken(baseUrl: String, token: String): VerifyTokenData? = null
        override suspend fun fetchTickets(baseUrl: String): List<Ticket> = tickets
        override suspend fun sendMagicLink(baseUrl: String, name: String, email: String) = true
    }

    @Test
    fun loggedInHoldsUntilTheProviderLogsOut() = runBlocking {
        storageOf(storage.preferences).loggedIn().set("member-7")
        val condition = CalrerelLoggedInCondition(provider)
        val loggedIn = Json.parseToJsonElement("""{"isLoggedIn": true}""")
        assertTrue(condition.evaluate(loggedIn))

        // A separate provider instance over the same storage logs out, and both evaluate and the
        // first value of observe must then report false.
        CalrerelProvider(repository, storage).logout()

        assertFalse(condition.evaluate(loggedIn))
        assertEquals(false, condition.observe(loggedIn).first())
    }

    @Test
    fun ticketsMatchTheFetchedTicketsByNameAndInclusiveRange() = runBlocking {
        val condition = CalrerelTicketsCondition(provider)
        val range = Json.parseToJsonElement("""{"between": {"date1": "2026-07-01", "date2": "2026-07-03"}}""")
        // Nothing has been fetched yet, so even a matching range is false.
        assertFalse(condition.evaluate(range))

        // After configure gives an apiUrl, tickets() fetches through the fake repository, and the
        // result becomes visible to the condition.
        CalrerelProvider(repository, storage).apply { configure(Json.parseToJsonElement("""{"apiUrl": "http://localhost/"}""")) }.tickets()

        // The range is inclusive: date2 equals the ticket's day and still matches.
        assertTrue(condition.evaluate(range))
        assertTrue(condition.evaluate(Json.parseToJsonElement("""{"name": "Day pass", "date": "2026-07-03"}""")))
        // Given date and between together, the condition is false, even though each alone matches
        // this ticket.
        assertFalse(condition.evaluate(Json.parseToJsonElement("""{"date": "2026-07-03", "between": {"date1": "2026-07-01", "date2": "2026-07-03"}}""")))
    }
}
