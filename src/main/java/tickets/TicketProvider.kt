package tickets

import com.allevan.ticketing.models.Ticket
import kotlinx.serialization.json.JsonElement

/**
 * A ticketing service that provides the user's tickets; bound under its ProviderInfo.Key.
 */
interface TicketProvider {
    /** Takes the provider's params from the screen's configuration (null when there are none). */
    fun configure(config: JsonElement?)

    /** The logged-in user's tickets. */
    suspend fun tickets(): List<Ticket>

    /** Forgets the logged-in user. */
    fun logout()
}
