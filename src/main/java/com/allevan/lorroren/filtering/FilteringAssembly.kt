package com.allevan.lorroren.filtering

import app.di.container.ComponentScope
import app.di2.Assembly
import registry.AutomationHost
import scope.ComponentContext

/**
 * Binds the [FilteringHandler] of a list: each lookup builds a new [FilteringManager] from the
 * mode and the per-mode filtering configuration passed as its two parameters.
 */
class FilteringAssembly : Assembly {
    override fun register(registrar: AutomationHost) {
        registrar.bind(FilteringHandler::class, ComponentScope.PROVIDER, Unit) { _, params ->
            @Suppress("UNCHECKED_CAST")
            FilteringManager(params.args[0] as FilteringHandler.Mode, params.args[1] as Map<FilteringHandler.Mode, FilteringInfo?>)
        }
    }

    override fun resolveDependencies(resolver: ComponentContext) = Assembly.Defaults.resolveDefault(resolver)
}
