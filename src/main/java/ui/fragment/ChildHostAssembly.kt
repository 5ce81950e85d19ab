/*
 * Joins the dependency graph as an assembly that registers nothing with the host and resolves its
 * dependencies through the shared defaults.
 */
package ui.fragment

import app.di2.Assembly
import registry.AutomationHost
import scope.ComponentContext

/**
 * The interface kit's assembly for the child host fragments. Nothing in the app resolves a type of
 * its own from the graph, so it binds nothing.
 */
class ChildHostAssembly : Assembly {
    override fun register(registrar: AutomationHost) {
    }

    override fun resolveDependencies(resolver: ComponentContext) = Assembly.Defaults.resolveDefault(resolver)
}
