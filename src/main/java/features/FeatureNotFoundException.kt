package features

import com.allevan.lorroren.navigation.feature.info.FeatureKey

/**
 * No feature is bound under the key.
 */
class FeatureNotFoundException(val key: FeatureKey) : Exception("No feature found for $key")
