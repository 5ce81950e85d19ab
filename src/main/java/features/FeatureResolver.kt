/*
 * Declares resolve and findFeature. layoutFor and fragmentFor are defaults that forward to them,
 * so implementers supply only the two and both names give the same results.
 */
package features

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import feature.Feature

/**
 * Turns a feature address into the screen that shows it.
 */
interface FeatureResolver {
    /**
     * The feature's screen, wrapped in its onboarding when the info asks for one.
     */
    fun resolve(featureInfo: FeatureInfo): Fragment

    /**
     * The feature bound under the info's key; throws [FeatureNotFoundException] when none is.
     */
    fun findFeature(info: FeatureInfo): Feature

    // the names the session manager calls them by
    fun layoutFor(info: FeatureInfo): Feature = findFeature(info)

    fun fragmentFor(info: FeatureInfo): Fragment = resolve(info)
}
