/*
 * Plugs content screens into the assembly graph without adding anything: register does nothing and
 * dependency resolution is left to the assembly's default.
 */
package app.content

import app.di2.Assembly
import registry.AutomationHost
import scope.ComponentContext

/**
 * The interface kit's assembly for content screens. Nothing in the app resolves a type of its own
 * from the graph, so it binds nothing; the content services are bound by ContentModule.
 */
class ContentAssembly : Assembly {
    override fun register(registrar: AutomationHost) {
    }

    override fun resolveDependencies(resolver: ComponentContext) = Assembly.Defaults.resolveDefault(resolver)
}
