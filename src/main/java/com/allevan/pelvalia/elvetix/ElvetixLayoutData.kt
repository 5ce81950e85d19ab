package com.allevan.pelvalia.elvetix

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Mirrors ElvetixData plus redirectionHash; unlike there, successPage has no default here.
 */
@Serializable
data class ElvetixLayoutData(
    val checkinUrl: String,
    val analytics: ElvetixData.Analytics,
    val successPage: SuccessPage?,
    val redirectionHash: RedirectionHash,
) : SerializableModel<ElvetixLayoutData> {

    override fun modelSerializer(): KSerializer<ElvetixLayoutData> = ElvetixLayoutData.serializer()

    /**
     * The name the check-in screen reads the check-in url under.
     */
    val id: String
        get() = checkinUrl
}
