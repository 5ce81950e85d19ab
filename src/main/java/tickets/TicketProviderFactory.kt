/*
 * Maps a screen's ProviderInfo to the TicketProvider that serves it.
 */
package tickets

import com.allevan.ticketing.providers.ProviderInfo

/**
 * Gives the configured ticket provider of a screen's ProviderInfo.
 */
interface TicketProviderFactory {
    fun resolve(providerInfo: ProviderInfo): TicketProvider
}
