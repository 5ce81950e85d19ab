package com.allevan.pelvalia.registration

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel
import app.installation.LocalStorageResolver
import utils.registrationStorage

/**
 * Compares the stored registration flag with the isRegistered value the condition was configured
 * with, either once through check or continuously through the flow methods.
 */
class PelvaliaRegisteredCondition(
    private val localStorage: LocalStorageResolver
) : JsonConditionBase<PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData>() {

    companion object {
        val conditionKey = ConditionInfo.Key(value = "Pelvalia.Registration")

        // the name Java callers read the key by
        @JvmField
        val KEY = conditionKey
    }

    /**
     * Looked up once when the condition is built, and shared by every flow that observeParsed
     * returns.
     */
    private val registeredState = registrationStorage(localStorage.project).registered.flow

    override fun parse(conditionParameters: JsonElement): PelvaliaRegisteredConditionData =
        SerializableModel.decode<PelvaliaRegisteredConditionData>(conditionParameters)

    /**
     * Each collection of the returned flow starts its own collection of registeredState, and
     * MappingCollector receives the emitter and the parameter.
     */
    override fun observeParsed(parameter: PelvaliaRegisteredConditionData): Flow<Boolean> =
        kotlinx.coroutines.flow.flow { registeredState.collect(app.pelvalia.flow.MappingCollector(this, parameter)) }

    /**
     * Same flow as observeParsed.
     */
    override fun checkWithFlow(parsed: PelvaliaRegisteredConditionData): Flow<Boolean> = observeParsed(parsed)

    override fun check(parameter: PelvaliaRegisteredConditionData): Boolean =
        matchesRegistration(parameter = parameter)

    /**
     * Checks if the registration status is as specified in the condition parameter.
     */
    fun matchesRegistration(parameter: PelvaliaRegisteredConditionData): Boolean {
        // Read fresh on every call instead of through registeredState.
        val registered: Boolean = registrationStorage(localStorage.project).registered.preference.get()
        // For example, isRegistered false with nothing registered yet gives false == false, so the
        // check passes.
        return parameter.isRegistered == registered
    }

    /**
     * Condition parameters.
     */
    @Serializable
    data class PelvaliaRegisteredConditionData(
        @Required val isRegistered: Boolean = true,
    ) : SerializableModel<PelvaliaRegisteredConditionData> {
        /** The flag under the name the registered flow's collector reads it by. */
        val registered: Boolean get() = isRegistered

        override fun modelSerializer(): KSerializer<PelvaliaRegisteredConditionData> = serializer()
    }

}
