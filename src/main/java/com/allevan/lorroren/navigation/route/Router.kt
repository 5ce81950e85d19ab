/*
 * The base routing contract that RouteController's route and link methods extend with
 * parameterised links, feature presentation and alerts; RouteHandler implements it, and the Java
 * bridges forward to the instance.
 */
package com.allevan.lorroren.navigation.route

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo

/**
 * Opens routes, route links and features from an origin fragment, and shows the alerts that go
 * with navigation.
 */
@JvmDefaultWithoutCompatibility
interface Router : RouteController {
    /**
     * Opens the route the link names; the payload's values fill the link's parameters.
     */
    fun navigate(routeLink: String, origin: Fragment, payload: Map<String, String>)

    /**
     * Opens the feature with the given presentation style.
     */
    fun navigate(origin: Fragment, feature: FeatureInfo, presentation: Int)

    /**
     * With the defaults, Kotlin callers give only message and positiveAction; RouteHandler adds a
     * negative button only when negativeAction is non-null.
     */
    fun showAlert(
        title: String? = null,
        message: String,
        positiveAction: String,
        negativeAction: String? = null,
        onPositive: (() -> Any?)? = null,
        onDismiss: (() -> Any?)? = null,
    )

    /**
     * Entry points for Java callers that leave the optional arguments out.
     */
    object DefaultImpls {
        // Forwards to RouteController.navigate on the instance, without any link resolution.
        @JvmStatic
        fun navigate(router: Router, route: Route, origin: Fragment) = router.navigate(route, origin)

        /** Opens the route [routeLink] names, with no values for its parameters. */
        @JvmStatic
        fun navigate(router: Router, routeLink: String, origin: Fragment) = router.navigate(routeLink, origin, emptyMap())
    }

    /**
     * Failures of routing: no route leads where the navigation asked to go.
     */
    sealed class RoutingException(message: String) : RuntimeException(message) {
        /**
         * The only subtype of the sealed class, so code that catches RoutingException can match
         * the cases exhaustively.
         */
        class NoRoute(message: String) : RoutingException(message)
    }
}
