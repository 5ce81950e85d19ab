/*
 * Two lookups keyed by string, one to navigation routes and one to feature descriptors, packaged
 * as a SerializableModel for kotlinx.serialization.
 */
package com.allevan.lorroren.links

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Links configuration.
 *
 * Links to routes and features.
 */
@Serializable
data class LinksConfiguration(
    val routeLinks: Map<String, Route>,
    val featureLinks: Map<String, FeatureInfo>,
) : SerializableModel<LinksConfiguration> {
    /**
     * Returns the plugin-generated serializer, which encodes both maps along with their Route and
     * FeatureInfo values.
     */
    override fun modelSerializer(): KSerializer<LinksConfiguration> = Companion.serializer()
}
