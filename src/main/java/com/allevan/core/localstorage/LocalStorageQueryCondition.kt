/*
 * Decides a condition by reading a JSON value from local storage and checking a query expression
 * against it. parse turns the JSON condition parameters into a key and query pair. check and
 * checkWithFlow both hand that pair to evaluate. The storage key is scoped by the current
 * project's storage name, and the resolver is fetched from the provider again on every evaluation.
 */
package com.allevan.core.localstorage

import di.ComponentProvider as Provider
import app.conditions.JsonConditionBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.installation.LocalStorageKey
import app.installation.LocalStorageResolver
import app.json.element.QueryGrammar
import app.json.element.isTruthy
import model.SerializableModel
import app.parser.TextParsers
import app.parser.Parser
import parsing.endOfInput
import parsing.thenSkip
import com.allevan.core.conditions.ConditionInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

class LocalStorageQueryCondition(val databaseProvider: Provider<LocalStorageResolver>) :
    JsonConditionBase<LocalStorageQueryCondition.LocalStorageQueryConditionData>(0) {

    companion object {
        @JvmField
        val key = ConditionInfo.Key("Core.LocalStorageQuery")
    }

    @Serializable
    data class LocalStorageQueryConditionData(
        val key: String,
        val query: String,
    ) : SerializableModel<LocalStorageQueryConditionData> {

        override fun modelSerializer(): KSerializer<LocalStorageQueryConditionData> = Companion.serializer()
    }

    override fun parse(conditionParameters: JsonElement): LocalStorageQueryConditionData {
        return SerializableModel.decode<LocalStorageQueryConditionData>(conditionParameters)
    }

    // Reads the stored JSON under the given key and evaluates the query against it.
    fun evaluate(parameter: LocalStorageQueryConditionData): Boolean {
        val priv = databaseProvider.get()
        // The cast assumes the project node's key is a LocalStorageName; any other key type throws
        // ClassCastException here.
        val key = LocalStorageKey(parameter.key).withName((priv.projectNode.key as app.installation.LocalStorageName).name)
        val value = priv.storage.read(key)
        // A missing entry becomes JsonNull, so the query still runs and sees null rather than
        // failing.
        val root = value?.let { SerializableModel.decode<JsonElement?>(it) } ?: JsonNull
        // thenSkip(endOfInput) makes the whole query string one expression, so text left after it
        // fails the parse.
        return TextParsers.parse(parameter.query, TextParsers.token(QueryGrammar.valueExpression).thenSkip(Parser(::endOfInput))).evaluate(root).isTruthy()
    }

    override fun checkWithFlow(parameter: LocalStorageQueryConditionData): Flow<Boolean> {
        val data = parameter as LocalStorageQueryConditionData
        // flowOf emits one value, computed when this method is called rather than when the flow is
        // collected, so later storage changes are not emitted.
        return flowOf(evaluate(data))
    }

    override fun check(parameter: LocalStorageQueryConditionData): Boolean {
        return evaluate(parameter as LocalStorageQueryConditionData)
    }

}
