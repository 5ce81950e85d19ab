/*
 * Tells whether the performer named in a condition's JSON parameters is among the favorite
 * performer ids. parse decodes the parameters into MyPerformersData, check answers once from the
 * current ids, and observeParsed and checkWithFlow answer as a flow by mapping the favorites'
 * state changes. check and observeParsed cast their argument, so they must receive a value
 * returned by parse.
 */
package com.allevan.event.performers.conditions

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionBase
import favorites.FavoriteIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel

class IsInMyPerformersCondition(
    private val performerIds: FavoriteIds<String>
) : JsonConditionBase<SerializableModel<*>>(0) {
    companion object {
        val key = ConditionInfo.Key("Event.IsInMyPerformers")

        // the name the event module reads the key under
        @JvmField
        val KEY: ConditionInfo.Key = key
    }

    @Serializable
    data class MyPerformersData(val performerId: String) : SerializableModel<MyPerformersData> {
        override fun modelSerializer(): KSerializer<MyPerformersData> = serializer()
    }

    override fun parse(conditionParameters: JsonElement): SerializableModel<*> =
        SerializableModel.decode<MyPerformersData>(
            conditionParameters
        )

    override fun check(parameter: SerializableModel<*>): Boolean {
        // A parameter that is not a MyPerformersData fails this cast with ClassCastException
        // rather than returning false.
        val data = parameter as MyPerformersData
        return performerIds.contains(data.performerId)
    }

    override fun observeParsed(parameter: SerializableModel<*>): Flow<Boolean> {
        // Captured by the map lambda, so every emission tests the same performer id.
        val data = parameter as MyPerformersData

        // Re-evaluates membership each time the stored ids change
        return performerIds
            .flowFavoriteStateChange()
            .map { it.contains(data.performerId) }
    }

    /**
     * Delegates, so both flow entry points return the same membership stream.
     */
    override fun checkWithFlow(parameter: SerializableModel<*>): Flow<Boolean> = observeParsed(parameter)
}
