package com.allevan.event.automation

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * An automation is an asynchronous process.
 *
 * Automations should only have an [execute] function.
 *
 * Consumers run their automation through [AutomationLookup.runAutomation],
 * which waits for a previous automation to finish running.
 *
 * @see ConcreteAutomationManager As the handler that runs the automation.
 */
interface Automation {

    /**
     * Identifies a registered automation; the name and version together select the instance. The
     * version is always written when serialized, even when it keeps its default of 1.
     */
    @Serializable
    data class Key(
        val name: String,
        @Required val version: Int = 1,
    )

    /**
     * The implementation of the automation.
     */
    suspend fun execute()
}
