/*
 * Serializable model carrying the same analytics and URL as BadgesData, plus a RedirectionHash,
 * and reusing BadgesData's nested Analytics type; JSON conversion goes through the shared
 * ModelDefaults helpers.
 */
package com.allevan.pelvalia.badges.initializer

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class BadgesLayoutData(
    val analytics: BadgesData.Analytics,
    val url: String,
    val redirectionHash: RedirectionHash
) : SerializableModel<BadgesLayoutData> {

    override fun getSerializer() = serializer()
    override fun toJson() = SerializableModel.ModelDefaults.toJson(this)
    override fun getDecoder() = SerializableModel.ModelDefaults.decoder()
}
