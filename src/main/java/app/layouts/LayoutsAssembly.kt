/*
 * An Assembly with no registrations: register leaves the host untouched, and resolveDependencies
 * returns whatever Assembly.Defaults.resolveDefault gives for the resolver.
 */
package app.layouts

import app.di2.Assembly
import registry.AutomationHost
import scope.ComponentContext

/**
 * The interface kit's assembly for its layouts. Nothing in the app resolves a type of its own from
 * the graph, so it binds nothing.
 */
class LayoutsAssembly : Assembly {
    override fun register(registrar: AutomationHost) {
    }

    override fun resolveDependencies(resolver: ComponentContext) = Assembly.Defaults.resolveDefault(resolver)
}
