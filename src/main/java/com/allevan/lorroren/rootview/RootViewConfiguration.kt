/*
 * Holds one FeatureInfo as a kotlinx-serializable model for the root view.
 */
package com.allevan.lorroren.rootview

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class RootViewConfiguration(
    val feature: FeatureInfo,
) : SerializableModel<RootViewConfiguration> {
    /**
     * Returns the plugin-generated serializer, which needs FeatureInfo to be serializable too.
     */
    override fun modelSerializer(): KSerializer<RootViewConfiguration> = serializer()
}
