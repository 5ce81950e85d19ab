/*
 * Serializable data with defaults for both fields, so an empty JSON object decodes to no
 * conditions and mode All.
 */
package com.allevan.core.conditions

import conditions2.Logic
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The conditions attached to a widget, an onboarding page or a tab. Each one names the condition
 * parser bound under its key and gives it its params; the set holds when all of them hold, or any
 * one of them with mode Any. An empty set with mode All always holds.
 */
@Serializable
data class ConditionSet(
    val conditions: List<Condition> = emptyList(),
    override val mode: Logic.Mode = Logic.Mode.All,
) : Logic {

    /**
     * One condition: the parser key (e.g. "Core.Platform"), its params, the value used when it
     * cannot be checked, and whether its result is negated.
     */
    @Serializable
    data class Condition(
        val key: String,
        val params: JsonElement? = null,
        val defaultValue: Boolean = false,
        val not: Boolean = false,
    ) {
        /**
         * Built anew on every read, so two reads give equal but separate objects. The not flag is
         * not carried into the ConditionInfo.
         */
        val info: ConditionInfo
            get() = ConditionInfo(ConditionInfo.Key(key), defaultValue)
    }
}
