/*
 * Registers how the container builds a FilteringHandler and accepts two shapes of lookup
 * parameters. A lone ListLayoutData goes straight to a FilteringManager; any other arguments go to
 * ServiceBindings(0).
 */
package com.allevan.lorroren.filtering

import app.di.container.ComponentScope
import app.di2.Assembly
import app.filtering.ServiceBindings
import com.allevan.lorroren.list.initializer.ListLayoutData
import registry.AutomationHost
import scope.ComponentContext

/**
 * Binds the [FilteringHandler] of a list: each lookup builds a new [FilteringManager] from the
 * mode and the per-mode filtering configuration passed as its two parameters, or from a list
 * screen's layout data passed alone.
 */
class FilteringAssembly : Assembly {
    override fun register(registrar: AutomationHost) {
        // PROVIDER scope with Unit as qualifier: every lookup of FilteringHandler runs this block.
        registrar.bind(FilteringHandler::class, ComponentScope.PROVIDER, Unit) { context, params ->
            // A list screen's view model passes its layout data: the favourites mode when the
            // favourite config is active on load, and each mode's filtering.
            (params.args.singleOrNull() as? ListLayoutData)?.let { layoutData ->
                val mode = if (layoutData.favoriteConfig?.activeOnLoad == true) FilteringHandler.Mode.MY_FAVORITES else FilteringHandler.Mode.DEFAULT
                // Example: with favoriteConfig null, the mode is DEFAULT and MY_FAVORITES maps to
                // null. Switching to MY_FAVORITES then leaves no filters, no chips and a null
                // predicate.
                return@bind FilteringManager(mode, mapOf(FilteringHandler.Mode.DEFAULT to layoutData.filteringInfo, FilteringHandler.Mode.MY_FAVORITES to layoutData.favoriteConfig?.filtering))
            }
            // else the mode and each mode's filtering, as the first commit's binding (ServiceBindings 0) takes them
            ServiceBindings(0).invoke(context, params) as FilteringHandler
        }
    }

    /**
     * No dependencies of its own beyond the defaults.
     */
    override fun resolveDependencies(resolver: ComponentContext) = Assembly.Defaults.resolveDefault(resolver)
}
