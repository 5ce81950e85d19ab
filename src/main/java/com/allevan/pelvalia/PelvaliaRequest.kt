/*
 * Defines a serializable payload of locale, installation id and email, nested in an otherwise
 * empty class.
 */
package com.allevan.pelvalia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public class PelvaliaRequest {

    @Serializable
    public class AccountDeletion(
        val locale: String,
        @SerialName("installation_id")
        val installationId: String,
        val email: String,
    )
}
