package app.navigation

import android.content.Context
import app.di.container.ComponentScope
import app.di.get
import app.di2.Assembly
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.navigation.route.Navigator
import com.allevan.lorroren.navigation.route.RouteController
import com.allevan.lorroren.navigation.route.RouteHandler
import com.allevan.lorroren.navigation.route.RouteNavigator
import com.allevan.lorroren.navigation.route.RouteRegistry
import com.allevan.lorroren.navigation.route.Router
import navigation.DeepLinkResolver
import registry.AutomationHost
import scope.ComponentContext

/**
 * Binds the app's one router, [RouteHandler], under each name the screens resolve it by.
 */
class NavigationAssembly : Assembly {
    override fun register(registrar: AutomationHost) {
        registrar.bind(RouteHandler::class, ComponentScope.SINGLETON, Unit) { context, _ ->
            RouteHandler(context.get<Context>(), context.get(), context.get<DeepLinkResolver>(), context.get())
        }
        registrar.bind(Router::class, ComponentScope.PROVIDER, Unit) { context, _ -> context.get<RouteHandler>() }
        registrar.bind(RouteNavigator::class, ComponentScope.PROVIDER, Unit) { context, _ -> context.get<RouteHandler>() }
        registrar.bind(RouteController::class, ComponentScope.PROVIDER, Unit) { context, _ -> context.get<RouteHandler>() }
        registrar.bind(Navigator::class, ComponentScope.PROVIDER, Unit) { context, _ -> context.get<RouteHandler>() }
        registrar.bind(NavigationRouter::class, ComponentScope.PROVIDER, Unit) { context, _ -> context.get<RouteHandler>() }
        registrar.bind(RouteRegistry::class, ComponentScope.PROVIDER, Unit) { context, _ -> context.get<RouteHandler>() }
    }

    override fun resolveDependencies(resolver: ComponentContext) = Assembly.Defaults.resolveDefault(resolver)
}
