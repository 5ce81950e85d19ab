/*
 * Decoded maps content, in which locations maps ids to their configuration. An absent locations
 * object decodes as null, not as an empty map. Each location needs only a name; the rest,
 * including order, tags and the bottom widget collection, decode as null when absent.
 */
package com.allevan.maps.recipe

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * The "maps" content configuration: every location by its id. DefaultMapsRepository turns each
 * entry into a LocationData.
 */
@Serializable
data class MapsConfiguration(
    @JvmField val locations: Map<String, LocationDetailConfigurationData>? = null,
) : SerializableModel<MapsConfiguration> {
    override fun modelSerializer() = serializer()
}

/**
 * One location of the maps configuration; only the name is required.
 */
@Serializable
data class LocationDetailConfigurationData(
    @JvmField val name: String,
    @JvmField val subtitle: String? = null,
    @JvmField val address: String? = null,
    @JvmField val images: List<String>? = null,
    @JvmField val description: String? = null,
    @JvmField val bottomWidgetCollection: WidgetCollectionConfiguration.Instance? = null,
    @JvmField val tags: List<String>? = null,
    @JvmField val order: Int? = null,
)
