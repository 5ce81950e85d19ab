package features

import androidx.fragment.app.Fragment
import feature.Feature

/**
 * A feature whose screen is built by [createRoute] (the name its Java subclasses give
 * [Feature.createLayout]).
 */
abstract class FeatureInitializer : Feature() {
    @Throws(FeatureException.RouteUnavailable::class)
    abstract fun createRoute(params: Any?): Fragment

    final override fun createLayout(params: Any?): Fragment = createRoute(params)
}
