/*
 * Decides whether one interest id is among the interest ids stored in the project's location
 * source. parse decodes the JSON condition parameters into InterestData. check then reads the
 * stored ids once, while observeParsed and checkWithFlow map each update of those ids to a
 * Boolean. Every method looks up storage through the component provider when it is called, not
 * when the condition is built.
 */
package com.allevan.lorroren.interests

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionBase
import di.ComponentProvider as Provider
import app.installation.LocalStorageResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel
import storage.locationSource

public class IsAnInterestCondition(
    private val componentProvider: Provider<LocalStorageResolver>
) : JsonConditionBase<SerializableModel<*>>(0) {

    override fun check(parameter: SerializableModel<*>): Boolean {
        // The parameter must be the InterestData produced by parse.
        val param = parameter as InterestData
        val interests =
            componentProvider.get().project.locationSource.interestIds.state.value
        // Matching is exact, so the condition holds for id "a" only when "a" itself is stored.
        return interests.contains(param.interestId)
    }

    override fun observeParsed(parameter: SerializableModel<*>): Flow<Boolean> {
        val param = parameter as InterestData
        val interestsFlow = componentProvider.get().project.locationSource.interestIds.updates
        // Emits whether the interest is among the stored ones on every change
        return interestsFlow.map { it.contains(param.interestId) }
    }

    override fun checkWithFlow(parameter: SerializableModel<*>): Flow<Boolean> = observeParsed(parameter)

    override fun parse(conditionParameters: JsonElement): SerializableModel<*> {
        // For example, {"interestId":"a"} becomes InterestData("a").
        return SerializableModel.decode<InterestData>(conditionParameters)
    }

    public companion object {

        @JvmField
        public val conditionKey: ConditionInfo.Key = ConditionInfo.Key("LorroRen.IsAnInterest")
    }

    @Serializable
    public data class InterestData(
        val interestId: String
    ) : SerializableModel<InterestData> {

        override fun modelSerializer(): KSerializer<InterestData> = serializer()
    }
}
