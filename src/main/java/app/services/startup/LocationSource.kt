/*
 * Declares one suspending operation that applies a services configuration, so callers must run
 * inside a coroutine, and each implementation decides what the configuration changes.
 */
package app.services.startup

import com.allevan.core.services.manager.ServicesConfiguration

/**
 * The services manager, under the type ServicesModule binds it by (a singleton, resolved as soon as
 * the dependencies are): applies each services configuration to the aspects it controls.
 */
interface LocationSource {
    suspend fun applyConfiguration(configuration: ServicesConfiguration)
}
