package calrerel.member

import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.calrerel.data.VerifyTokenData

/**
 * The Calrerel member API: magic-link login and the member's tickets, at the provider's base URL.
 */
interface CalrerelMemberRepository {
    /** The member the token of a magic link belongs to, or null when it is not verified. */
    suspend fun verifyToken(baseUrl: String, token: String): VerifyTokenData?

    /** The member's tickets that are not void. */
    suspend fun fetchTickets(baseUrl: String): List<Ticket>

    /** Asks for a magic link for the email; true when the request went through. */
    suspend fun sendMagicLink(baseUrl: String, name: String, email: String): Boolean
}
