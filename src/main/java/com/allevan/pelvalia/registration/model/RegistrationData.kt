/*
 * Carries a registration result: an optional QR code and attendee id, a required auth token with
 * its expiry as a plain string, and optional attendee details, each exposing its generated
 * serializer through SerializableModel.
 */
package com.allevan.pelvalia.registration.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
public data class RegistrationData(
    val qrCode: String?,
    val attendeeId: String?,
    val authToken: String,
    val authTokenExpiresOn: String,
    val attendee: Attendee? = null,
) : SerializableModel<RegistrationData> {
    override fun modelSerializer(): KSerializer<RegistrationData> = RegistrationData.serializer()

    @Serializable
    public data class Attendee(
        val firstName: String? = null,
    ) : SerializableModel<Attendee> {
        override fun modelSerializer(): KSerializer<Attendee> = Attendee.serializer()
    }
}
