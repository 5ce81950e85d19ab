/*
 * A condition over the attendee's stored answers. parse decodes the params; check reads the
 * current stored state once, and checkWithFlow re-evaluates on every value the state's flow emits.
 * Both go through matches. The storage itself is looked up lazily, on the first check of either
 * kind rather than at construction.
 */
package com.allevan.pelvalia.conditions

import app.conditions.JsonConditionBase
import app.installation.LocalStorageResolver
import app.utils.pelvaliaStorage
import com.allevan.core.conditions.ConditionInfo
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import di.ComponentProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel

/**
 * Holds when the attendee's answer to the question its params name matches their answer: equal to
 * it, or containing it. The answers are the ones of the Pelvalia state stored for the project; the
 * storage is resolved when the condition is first checked.
 */
class CustomAnswerCondition(
    private val localStorage: ComponentProvider<LocalStorageResolver>
) : JsonConditionBase<CustomAnswerCondition.CustomAnswerData>() {

    companion object {

        /**
         * The key under which the condition is registered and looked up.
         */
        @JvmField
        val TYPE = ConditionInfo.Key("Pelvalia.CustomAnswer")
    }

    /**
     * by lazy resolves the storage once, on first use, and is synchronized by default.
     */
    private val state by lazy { localStorage.get().project.pelvaliaStorage.state }

    override fun parse(conditionParameters: JsonElement): CustomAnswerData =
        SerializableModel.parse(conditionParameters)

    /**
     * Evaluates against a snapshot of the state taken at the moment of the call.
     */
    override fun check(parameter: CustomAnswerData): Boolean = matches(parameter, state.get().answers)

    /**
     * Emits once per stored value, repeating the same result if it does not change; each value is
     * cast to the dispatched state type.
     */
    override fun checkWithFlow(parameter: CustomAnswerData): Flow<Boolean> =
        state.flow.map { stored -> matches(parameter, (stored as DispatchedPelvaliaState).answers) }

    private fun matches(parameter: CustomAnswerData, answers: Map<String, String>): Boolean {
        // A question the attendee has not answered never matches.
        val given = answers[parameter.question] ?: return false
        // E.g. question "size" with answer "L": a stored "L" matches with either method, a stored
        // "XL" only with contains. Both comparisons are case-sensitive, and an empty answer with
        // contains matches any answered question, since every string contains the empty string.
        return when (parameter.method) {
            Method.EQUALS -> given == parameter.answer
            Method.CONTAINS -> given.contains(parameter.answer)
        }
    }

    @Serializable
    enum class Method {
        /**
         * These strings are the method values the JSON uses; an absent method means equals.
         */
        @SerialName("equals")
        EQUALS,

        @SerialName("contains")
        CONTAINS,
    }

    /**
     * Condition parameters: the question's identifier, the answer looked for and how it is compared.
     */
    @Serializable
    data class CustomAnswerData(
        val question: String,
        val answer: String,
        val method: Method = Method.EQUALS,
    ) : SerializableModel<CustomAnswerData>
}
