/*
 * A serializable configuration whose assets default to an empty set. Because assets is a Set,
 * equal entries in the JSON collapse into one.
 */
package com.allevan.core.asset.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * The assets recipe's configuration: the assets of the content whose id names their folder.
 */
@Serializable
data class AssetsConfiguration(
    @JvmField val id: String,
    @JvmField val assets: Set<Asset> = emptySet(),
) : SerializableModel<AssetsConfiguration> {
    /**
     * Returns the serializer generated for this class.
     */
    override fun modelSerializer(): KSerializer<AssetsConfiguration> = serializer()
}
