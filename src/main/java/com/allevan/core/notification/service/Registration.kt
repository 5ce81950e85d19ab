/*
 * Serializable registration body with every field required and no opt-in flag; the token
 * serializes under the registration_token key.
 */
package com.allevan.core.notification.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Registration(
    @SerialName("registration_token") val registrationToken: String,
    val platform: String,
    val locale: String
)
