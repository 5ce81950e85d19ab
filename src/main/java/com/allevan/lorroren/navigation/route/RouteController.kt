/*
 * Two routing operations, each with a view-facing alias that only forwards, so implementers
 * override navigate and openLink and the aliases follow.
 */
package com.allevan.lorroren.navigation.route

import androidx.fragment.app.Fragment

/**
 * Opens a route, or the route a link names, from the fragment the navigation starts from.
 */
interface RouteController {
    fun navigate(route: Route, origin: Fragment)

    fun openLink(origin: Fragment, link: String)

    // the names views call them by
    fun handleRoute(route: Route, origin: Fragment) = navigate(route, origin)

    fun handleRouteLink(origin: Fragment, link: String) = openLink(origin, link)
}
