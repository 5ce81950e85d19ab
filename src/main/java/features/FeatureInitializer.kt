/*
 * Lets a subclass supply its screen through createRoute: createLayout passes its params to it. A
 * subclass that overrides neither gets an AbstractMethodError naming its class when a layout is
 * requested.
 */
package features

import androidx.fragment.app.Fragment
import feature.Feature

/**
 * A feature whose Java subclasses build their screen under one of two names: [createRoute] or
 * [Feature.createLayout] (a subclass overrides one; each runs the other).
 */
abstract class FeatureInitializer : Feature() {
    @Throws(FeatureException.RouteUnavailable::class)
    open fun createRoute(params: Any?): Fragment =
        throw AbstractMethodError("${javaClass.name} overrides neither createRoute nor createLayout")

    @Throws(NoSuchMethodException::class)
    override fun createLayout(params: Any?): Fragment = createRoute(params)
}
