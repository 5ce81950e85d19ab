/*
 * Holds the registration feature's params, decoded with the serializer the kotlinx plugin
 * generates for this class.
 */
package com.allevan.pelvalia.registration.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * The params of the registration feature: the registration page to open instead of the
 * configuration's activation page (a device-linking url), or none.
 */
@Serializable
data class RegistrationData(
    val url: String? = null,
) : SerializableModel<RegistrationData> {
    /**
     * A params object without a url key decodes to url = null.
     */
    override fun modelSerializer(): KSerializer<RegistrationData> = serializer()
}
