/*
 * Names a project archive by its project, version and schema, and records its state history. Two
 * Contents count as the same content when those three fields match, whatever their archive or
 * states.
 */
package com.allevan.core.content.manager

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * Content archive of a project, with its version, schema and state history.
 */
@Serializable
class Content(
    val archive: ContentArchive,
    @JvmField val version: Int,
    @JvmField val schema: Int,
    @JvmField val project: String,
    @JvmField val stateHistory: StateHistory = StateHistory()
): SerializableModel<Content> {
    /**
     * A state is added only when its class differs from the current state's class. For example,
     * Opened followed by another Opened keeps just the first, and the second one's recipes are
     * dropped.
     */
    fun addState(state: State) {
        if (state::class.java != stateHistory.getCurrent()::class.java) {
            stateHistory.getStates().add(state)
        }
    }

    fun getOpenedRecipes() : Set<ContentRecipeInfo> {
        // Uses the last Opened state anywhere in the history, even if a later state of another
        // type is current. Returns an empty set if there is none.
        return stateHistory.getStates().filterIsInstance<State.Opened>().lastOrNull()?.recipes ?: setOf()
    }

    fun getRecipeKeys(): Set<ContentRecipeKey> {
        return stateHistory.getProcessedKeys() ?: setOf()
    }

    override fun modelSerializer(): KSerializer<Content> = serializer()

    /**
     * The archive and stateHistory are ignored, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is com.allevan.core.content.manager.Content && project == other.project && version == other.version && schema == other.schema

    /**
     * For version 2 and schema 3 this gives (2*31+3)*31 = 2015, plus the project's hashCode.
     */
    override fun hashCode(): Int =
        (version * 31 + schema) * 31 + project.hashCode()

    override fun toString(): String {
        return "Content(archive=$archive, project='$project', currentState=${stateHistory.getCurrent()})"
    }
}
