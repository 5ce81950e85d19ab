package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeKey
import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * List of [State] which represent the life of the application concerning contents and recipes.
 */
@Serializable
class StateHistory(
    @SerialName("_states")
    val states: MutableList<State> = mutableListOf(State.Created(0)),
) : SerializableModel<StateHistory>
{
    /**
     * @return Last [State] in the actual history
     */
    fun getCurrent(): State =
        states.last()

    /** The current state, under the name the applied-content mapper reads it by. */
    fun getState(): State = getCurrent()

    /**
     * @return Last processed recipe keys, or null if nothing was processed.
     */
    fun getProcessedKeys(): Set<ContentRecipeKey>? {
        // Scans the whole history and keeps the newest Processed state, so a later non-Processed
        // state does not hide earlier processed keys; an empty history or one with no Processed
        // state gives null.
        return states.filterIsInstance<State.Processed>()
            .lastOrNull()
            ?.keys
    }

    /**
     * Returns the generated serializer so the history can be saved and restored as a model.
     */
    override fun getSerializer(): KSerializer<StateHistory> =
        serializer()
}

/**
 * The history's states, under the name Content reads and adds them by.
 */
fun StateHistory.getStates(): MutableList<State> = states
