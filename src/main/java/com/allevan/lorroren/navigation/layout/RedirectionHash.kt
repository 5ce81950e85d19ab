/*
 * Serializable model naming a feature key plus an optional identifier, which is null when omitted.
 */
package com.allevan.lorroren.navigation.layout

import com.allevan.lorroren.navigation.feature.info.FeatureKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class RedirectionHash(
    val featureKey: FeatureKey,
    val identifier: String? = null,
) : SerializableModel<RedirectionHash> {

    /**
     * Returns the plugin-generated serializer, so generic SerializableModel code can encode this
     * type.
     */
    override fun modelSerializer(): KSerializer<RedirectionHash> = Companion.serializer()
}
