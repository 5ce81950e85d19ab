/*
 * Holds a check-in url, an analytics screen name and an optional success page, which decodes as
 * null when the input omits it.
 */
package com.allevan.pelvalia.elvetix

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class ElvetixData(
    @JvmField
    val checkinUrl: String,
    @JvmField
    val analytics: Analytics,
    @JvmField
    val successPage: SuccessPage? = null,
) : SerializableModel<ElvetixData> {

    /**
     * Hands out the plugin-generated serializer for this class.
     */
    override fun modelSerializer(): KSerializer<ElvetixData> = ElvetixData.serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
