package com.allevan.ticketing.providers.calrerel

import kotlinx.serialization.Serializable

/**
 * Request bodies of the Calrerel member endpoints.
 */
object CalrerelRequest {
    /** The token of a magic link, exchanged for the member. */
    @Serializable
    data class TokenBody(val token: String)

    /** Asks for a magic link sent to the email (or phone number). */
    @Serializable
    data class MagicLinkBody(val name: String, val email: String)
}
