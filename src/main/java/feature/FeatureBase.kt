/*
 * Lets a feature implement getKey and createRedirectionHash instead: featureKey calls getKey on
 * every read, and getRedirectionHash passes its params unchanged to createRedirectionHash.
 */
package feature

import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash

/**
 * The feature base class under the names some features override: its key as getKey() and its
 * redirection hash as createRedirectionHash().
 */
abstract class FeatureBase : Feature() {
    abstract fun getKey(): FeatureKey

    abstract fun createRedirectionHash(params: Any?): RedirectionHash

    override val featureKey: FeatureKey get() = getKey()

    override fun getRedirectionHash(params: Any?): RedirectionHash = createRedirectionHash(params)
}
