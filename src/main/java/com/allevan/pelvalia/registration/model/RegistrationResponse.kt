/*
 * Wraps a registration reply as a type string plus a JSON payload kept undecoded.
 */
package com.allevan.pelvalia.registration.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel

@Serializable
public data class RegistrationResponse(
    val type: String,
    val data: JsonElement,
) : SerializableModel<RegistrationResponse> {
    override fun modelSerializer(): KSerializer<RegistrationResponse> = RegistrationResponse.serializer()
}
