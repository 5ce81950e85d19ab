/*
 * Decides whether the card id given in a condition's JSON params appears in the virtualAccessCards
 * of the Pelvalia state kept in the project's local storage. parse turns the params into a
 * VirtualAccessCard. The evaluator then calls check for a one-off answer, or checkWithFlow for an
 * answer that is recomputed each time the stored state changes.
 */
package com.allevan.pelvalia.conditions

import app.conditions.JsonConditionBase
import app.installation.LocalStorageResolver
import app.utils.pelvaliaStorage
import com.allevan.core.conditions.ConditionInfo
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import com.allevan.pelvalia.services.attendee.VirtualAccessCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonElement
import model.SerializableModel

/**
 * Holds when the virtual access card its params name ({"id": ...}) is one of the attendee's, as the
 * Pelvalia state stored for the project lists them.
 */
class VirtualAccessCardCondition(
    private val localStorage: LocalStorageResolver
) : JsonConditionBase<VirtualAccessCard>() {

    companion object {

        @JvmField
        val TYPE = ConditionInfo.Key("Pelvalia.VirtualAccessCard")
    }

    /**
     * Taken once at construction, so check and checkWithFlow both read the same stored state
     * entry.
     */
    private val state = localStorage.project.pelvaliaStorage.state

    override fun parse(conditionParameters: JsonElement): VirtualAccessCard =
        SerializableModel.parse(conditionParameters)

    override fun check(parameter: VirtualAccessCard): Boolean = parameter.id in state.get().virtualAccessCards

    override fun checkWithFlow(parameter: VirtualAccessCard): Flow<Boolean> =
        state.flow.map { stored -> parameter.id in (stored as DispatchedPelvaliaState).virtualAccessCards }
}
