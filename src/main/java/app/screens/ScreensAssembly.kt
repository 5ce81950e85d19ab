/*
 * An Assembly whose register adds no bindings and whose dependency resolution defers to the
 * Assembly defaults.
 */
package app.screens

import app.di2.Assembly
import registry.AutomationHost
import scope.ComponentContext

/**
 * The interface kit's assembly for its screens. No factory in the build makes the screens the app
 * resolves from the graph, so it binds nothing.
 */
class ScreensAssembly : Assembly {
    override fun register(registrar: AutomationHost) {
    }

    override fun resolveDependencies(resolver: ComponentContext) = Assembly.Defaults.resolveDefault(resolver)
}
