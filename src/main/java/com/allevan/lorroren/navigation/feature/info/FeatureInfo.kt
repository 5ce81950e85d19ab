package com.allevan.lorroren.navigation.feature.info

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * @param key The key of the feature to show
 * @param params Some params to use to create the feature
 * @param onboarding Optional onboarding parameters.
 */
@Serializable
data class FeatureInfo(
    val key: FeatureKey,
    val params: JsonElement? = null,
    val onboarding: JsonElement? = null
)
