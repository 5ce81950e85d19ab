package com.allevan.lorroren.navigation.feature.info

import keys.BaseKey
import kotlinx.serialization.Serializable

/**
 * The feature key.
 * @param name The name of the feature
 * @param version The version of the feature
 */
@Serializable
data class FeatureKey(
    val name: String,
    val version: Int
) : BaseKey(0)
