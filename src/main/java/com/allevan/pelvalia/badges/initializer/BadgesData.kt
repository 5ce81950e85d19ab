/*
 * Serializable model pairing an analytics screen name with a URL; it plugs into SerializableModel
 * through its generated serializer and the shared ModelDefaults encoder and decoder.
 */
package com.allevan.pelvalia.badges.initializer

import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class BadgesData(
    @JvmField
    val analytics: Analytics,
    @JvmField
    val url: String
) : SerializableModel<BadgesData> {

    @Serializable
    data class Analytics(
        val screenName: String
    )

    override fun getSerializer() = serializer()
    override fun toJson() = SerializableModel.ModelDefaults.toJson(this)
    override fun getDecoder() = SerializableModel.ModelDefaults.decoder()
}
