/*
 * Defines a serializable registration request body whose token and opt-in fields map to snake_case
 * JSON keys, with the token and opt-in flag defaulting to null.
 */
package com.allevan.core.networking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class CoreRequest {

    @Serializable
    data class Registration(
        @SerialName("registration_token") val registrationToken: String? = null,
        val platform: String,
        val locale: String,
        @SerialName("is_optin") val isOptin: Boolean? = null
    ) {
        /**
         * Lets callers omit platform, which this constructor always sets to android.
         */
        constructor(registrationToken: String?, locale: String, isOptin: Boolean?): this(registrationToken, "android", locale, isOptin)
    }
}
