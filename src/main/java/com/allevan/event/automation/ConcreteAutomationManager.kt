package com.allevan.event.automation

import logging.warn

import scope.ComponentContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

class ConcreteAutomationManager(
    private val resolver: ComponentContext,
    private val logger: Logger,
    private val scope: CoroutineScope,
) : AutomationLookup {

    private var job: Job? = null

    /**
     * Executes the [automation]. Will wait for a previous automation to finish running.
     */
    override suspend fun runAutomation(automation: Automation): Job {
        // Suspends until the previous launched job completes, so automations run one after
        // another; a failed or cancelled job also counts as finished.
        job?.join()

        return scope.launch {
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
