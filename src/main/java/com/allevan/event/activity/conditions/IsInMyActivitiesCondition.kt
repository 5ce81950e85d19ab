package com.allevan.event.activity.conditions

import com.allevan.core.conditions.ConditionInfo
import model.SerializableModel
import com.allevan.core.collections.MutableFavoriteIds
import app.conditions.JsonConditionBase
import dev.drewhamilton.poko.Poko
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * This is the condition checking if the user is in MyActivities for a specified activity.
 *
 * You can use it via your JsonElement, like so:
 * {
 *     "key": "Event.IsInMyActivities"
 *     "options": {
 *         "activityId": 42
 *     }
 * }
 */
class IsInMyActivitiesCondition(
    private val activityIds: MutableFavoriteIds<Long>,
) : JsonConditionBase<SerializableModel<*>>() {

    override fun parse(conditionParameters: JsonElement): SerializableModel<*> {
        return SerializableModel.decode<MyActivityData>(conditionParameters)
    }

    override fun check(parameter: SerializableModel<*>): Boolean {
        // The cast relies on parameter having come from parse, which always yields MyActivityData;
        // any other model throws ClassCastException.
        val data = parameter as MyActivityData
        return activityIds.contains(data.activityId)
    }

    override fun observeParsed(parameter: SerializableModel<*>): Flow<Boolean> {
        val data = parameter as MyActivityData
        // Each emission from the favorite ids is checked again against the same parsed data, so the
        // flow follows the membership as it changes.
        return activityIds.observe().map { check(data) }
    }

    @Serializable
    @Poko
    class MyActivityData(
        val activityId: Long,
    ) : SerializableModel<MyActivityData> {

        override fun modelSerializer(): KSerializer<MyActivityData> = Companion.serializer()

        // what @Poko generates (its compiler plugin is not in this build)
        override fun equals(other: Any?): Boolean =
            this === other || other is MyActivityData && activityId == other.activityId

        override fun hashCode(): Int = activityId.hashCode()

        override fun toString(): String = "MyActivityData(activityId=$activityId)"
    }

    override fun checkWithFlow(parameter: SerializableModel<*>): Flow<Boolean> = observeParsed(parameter)

    companion object {
        val key: ConditionInfo.Key = ConditionInfo.Key("Event.IsInMyActivities")

        // the name the event module reads the key under
        @JvmField
        val KEY: ConditionInfo.Key = key
    }
}
