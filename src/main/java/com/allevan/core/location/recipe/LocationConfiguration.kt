package com.allevan.core.location.recipe

import kotlinx.serialization.Serializable

/**
 * The location recipe's configuration (the "location" folder's config.json): the regions the app
 * watches.
 */
@Serializable
data class LocationConfiguration(
    val regions: List<Region> = emptyList(),
)
