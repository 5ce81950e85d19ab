/*
 * Java bridge: DefaultImpls.navigate forwards straight to the instance's navigate(route, origin),
 * so Java callers need no optional arguments.
 */
package com.allevan.lorroren.navigation.route

import androidx.fragment.app.Fragment

/**
 * The router under the name screens' click handlers resolve it by.
 */
@JvmDefaultWithoutCompatibility
interface Navigator : RouteNavigator {
    /**
     * Entry point for Java callers that leave the optional arguments out.
     */
    object DefaultImpls {
        @JvmStatic
        fun navigate(navigator: Navigator, route: Route, origin: Fragment) = navigator.navigate(route, origin)
    }
}
