/*
 * Holds the API, activation, device-linking and user-state URLs plus the brand, event, project and
 * analytics screen name used by registration. Encoding and decoding go through the custom
 * RegistrationConfigurationSerializer, and modelSerializer returns that serializer for the
 * SerializableModel contract.
 */
package com.allevan.pelvalia.registration.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable(with = RegistrationConfigurationSerializer::class)
public data class RegistrationConfiguration(
    val apiUrl: String,
    val activationUrl: String,
    val deviceLinkingUrl: String?,
    val userStateUpdateUrl: String,
    val brandId: String,
    val eventId: String,
    val project: String,
    val analytics: Analytics,
) : SerializableModel<RegistrationConfiguration> {
    override fun modelSerializer(): KSerializer<RegistrationConfiguration> = RegistrationConfiguration.serializer()

    @Serializable
    public data class Analytics(
        val screenName: String,
    )

    public companion object
}
