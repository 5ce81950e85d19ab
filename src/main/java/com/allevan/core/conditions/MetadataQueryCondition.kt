/*
 * Decides a condition by parsing a text query and evaluating it against the JSON held in a shared
 * state. A one-shot check reads the state's current value. A flow check hands the same state, this
 * condition and the query data to MetadataQueryFlow.
 */
package com.allevan.core.conditions

import app.conditions.JsonConditionBase
import conditions.MetadataQueryFlow
import app.json.element.QueryGrammar
import app.json.element.isTruthy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import model.SerializableModel as Model
import app.parser.Parser
import app.parser.TextParsers
import parsing.endOfInput
import parsing.thenSkip

class MetadataQueryCondition : JsonConditionBase<MetadataQueryCondition.MetadataQueryData>() {

    companion object {

        @JvmField
        val KEY = ConditionInfo.Key("Core.MetadataQuery")
    }

    /**
     * Starts as JsonNull, so a check made before any value is set evaluates the query against
     * null.
     */
    @JvmField val parametersState: MutableStateFlow<JsonElement> = MutableStateFlow(JsonNull)

    override fun checkWithFlow(parameter: MetadataQueryData): Flow<Boolean> {
        return MetadataQueryFlow(parametersState, this, parameter)
    }

    /**
     * The query is parsed anew on every call. It is then evaluated against the state's value at
     * that moment and reduced to a Boolean by its truthiness.
     */
    override fun check(parameter: MetadataQueryData): Boolean {
        // The whole query has to be consumed by the expression grammar
        return TextParsers.parse(parameter.query, TextParsers.token(QueryGrammar.valueExpression).thenSkip(Parser(::endOfInput))).evaluate(parametersState.value).isTruthy()
    }

    override fun parse(conditionParameters: JsonElement): MetadataQueryData {
        return Model.parse(conditionParameters)
    }

    @Serializable
    data class MetadataQueryData(val query: String) : Model<MetadataQueryData>
}
