/*
 * Models a token-verification payload nesting an id with email and validation-token attributes,
 * and exposes its generated serializer through modelSerializer.
 */
package com.allevan.ticketing.providers.calrerel.data

import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class VerifyTokenData(val data: Data) : SerializableModel<VerifyTokenData> {

    @Serializable
    data class Data(val id: String, val attributes: Attributes) {

        /**
         * The JSON key validation_token fills validationToken; neither field has a default, so
         * decoding fails when either is absent.
         */
        @Serializable
        data class Attributes(
            val email: String,
            @SerialName("validation_token") val validationToken: String
        )
    }

    override fun modelSerializer(): KSerializer<VerifyTokenData> {
        return Companion.serializer()
    }
}
