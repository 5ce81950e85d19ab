/*
 * Supplies tickets through the member repository and keeps the last fetched list in the
 * preferences storage. configure must run with a non-null config before tickets, because tickets
 * reads the apiUrl that configure stores. logout clears the login, the stored tickets and the
 * project's iana value.
 */
package com.allevan.ticketing.providers.calrerel

import app.installation.LocalStorageResolver
import app.installation.preferences
import app.installation.project
import calrerel.member.CalrerelMemberRepository
import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import storage.storageOf
import tickets.TicketProvider

/**
 * The Calrerel ticket provider: the logged-in member's tickets from the Calrerel API the screen's
 * provider params name.
 */
class CalrerelProvider(
    private val repository: CalrerelMemberRepository,
    private val storage: LocalStorageResolver,
) : TicketProvider {
    @Serializable
    data class Params(val apiUrl: String)

    /**
     * Reading it before any configure call with a non-null config throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var params: Params

    override fun configure(config: JsonElement?) {
        // A null config leaves the earlier params in place.
        if (config != null) {
            // Unknown keys in the provider config are ignored, but a config without apiUrl fails
            // to decode.
            params = Json { ignoreUnknownKeys = true }.decodeFromJsonElement(Params.serializer(), config)
        }
    }

    // The fetched tickets are kept for the Calrerel tickets condition.
    override suspend fun tickets(): List<Ticket> =
        repository.fetchTickets(params.apiUrl).also { storageOf(storage.preferences).tickets().set(it) }

    override fun logout() {
        // Through the login storage, so that the Calrerel conditions observe the logout.
        storageOf(storage.preferences).loggedIn().set(null)
        // Left as an empty list rather than null after logout.
        storageOf(storage.preferences).tickets().set(emptyList())
        storage.preferences.project().iana.set(null)
    }

    companion object {
        @JvmField
        val key = ProviderInfo.Key()
    }
}
