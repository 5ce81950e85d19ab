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
    // fields, as the Java modules read them
    @JvmField
    val name: String,
    @JvmField
    val version: Int
) : BaseKey(0)
