package com.allevan.event.automation

import logging.warn

import scope.ComponentContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

class ConcreteAutomationManager(
    private val resolver: ComponentContext,
    private val logger: Logger,
    private val scope: CoroutineScope,
) : AutomationLookup {

    private var job: Job? = null

    // Held from the wait to the launch, so two calls at once can't both wait for one job.
    private val lock = Mutex()

    /**
     * Executes the [automation]. Will wait for a previous automation to finish running.
     */
    override suspend fun runAutomation(automation: Automation): Job = lock.withLock {
        // Suspends until the previous launched job completes, so automations run one after
        // another; a failed or cancelled job also counts as finished.
        job?.join()

        scope.launch {
            automation.execute()
        }.also {
            job = it
            // Clears the reference once the job ends, so the next call can launch without waiting.
            it.invokeOnCompletion {
                job = null
            }
        }
    }

    /**
     * Looks for a registered [Automation] with the given [key].
     *
     * @return The [Automation] instance if this is a registered automation, `null` otherwise.
     */
    override fun findAutomation(key: Automation.Key): Automation? {
        return try {
            resolver.get<Automation>(key = key)
        } catch (e: Throwable) {
            logger.warn("Failed to resolve automation for key $key", e)
            null
        }
    }
}
