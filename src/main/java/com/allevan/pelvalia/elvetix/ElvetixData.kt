package com.allevan.pelvalia.elvetix

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Only successPage may be absent when decoding; it then defaults to null.
 */
@Serializable
data class ElvetixData(
    val checkinUrl: String,
    val analytics: Analytics,
    val successPage: SuccessPage? = null,
) : SerializableModel<ElvetixData> {

    override fun modelSerializer(): KSerializer<ElvetixData> = ElvetixData.serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
