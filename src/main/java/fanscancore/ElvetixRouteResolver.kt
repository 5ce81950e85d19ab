package fanscancore

import com.allevan.lorroren.navigation.route.RouteController
import navigation.DeepLinkResolver

/**
 * The [ElvetixRoute] over the app's link resolver and route controller.
 */
class ElvetixRouteResolver(
    val linkResolver: DeepLinkResolver,
    val routeController: RouteController,
) : ElvetixRoute
