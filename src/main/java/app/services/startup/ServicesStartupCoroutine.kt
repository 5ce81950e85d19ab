package app.services.startup

import com.allevan.core.services.manager.ConcreteServiceManager
import app.services.startup.AspectController as AppController
import iplocation.FlowProvider as AppEnabledFlowProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.withLock

/**
 * Coroutine responsible for initializing service system at app startup.
 * 1. Disable all listed services.
 * 2. Once the app is enabled, listen for config changes and apply them to services.
 */
class ServicesStartupCoroutine constructor(
    private val manager: ConcreteServiceManager,
    private val configurationSource: AppEnabledFlowProvider,
    private val initializers: List<@JvmSuppressWildcards AppController>,
    private val configTrigger: ServicesConfigurationHolder
) {
    /**
     * Services are disabled under the manager's mutex before any configuration is applied, so no
     * config pass can run while they are being switched off.
     */
    suspend operator fun invoke() {
        manager.mutex.withLock {
            for (initializer in initializers) {
                initializer.isEnabled = false
            }
        }

        // transformLatest restarts the config stream each time the app becomes enabled, and
        // collectLatest cancels an unfinished apply when a newer config arrives.
        configurationSource.flow
            .filter { it } // Only listen for config after app sdk is enabled
            .transformLatest { emitAll(configTrigger.eventStore) }
            .collectLatest(manager::applyConfiguration)
    }

    // the name KibaApplication calls invoke by
    suspend fun run() = invoke()
}
