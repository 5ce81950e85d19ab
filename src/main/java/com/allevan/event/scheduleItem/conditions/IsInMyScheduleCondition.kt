/*
 * Decodes JSON condition parameters into a schedule item id and reports whether that id is among
 * the stored favorite ids. check reads the current list once, while observeParsed and
 * checkWithFlow hand the parsed data and the id update stream to ScheduleConditionFlow. Parameters
 * must be parsed before either path runs.
 */
package com.allevan.event.scheduleItem.conditions

import app.conditions.JsonConditionBase
import model.SerializableModel
import models.parse
import favorites.FavoriteIds
import schedule.flow.ScheduleConditionFlow
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

internal class IsInMyScheduleCondition(
    private val scheduleIds: FavoriteIds<Long>
) : JsonConditionBase<IsInMyScheduleCondition.MyScheduleData>() {

    override fun parse(conditionParameters: JsonElement): MyScheduleData {
        return SerializableModel.decode<MyScheduleData>(conditionParameters)
    }

    override fun check(parameter: MyScheduleData) = with(parameter) {
        // The membership test runs on the current snapshot only: with stored ids [3, 7] and
        // scheduleItemId 7, the result is true.
        scheduleIds.list().contains(scheduleItemId)
    }

    // Re-evaluates the condition each time the stored schedule ids change.
    override fun observeParsed(parameter: MyScheduleData): Flow<Boolean> {
        return ScheduleConditionFlow(
            upstream = scheduleIds.updates,
            scheduleData = parameter
        )
    }

    /**
     * Both flow entry points share one observation path, so changing observeParsed changes this
     * one too.
     */
    override fun checkWithFlow(parameter: MyScheduleData): Flow<Boolean> = observeParsed(parameter)

    companion object {
        @JvmField
        val conditionKey = ConditionInfo.Key("Event.IsInMySchedule")
    }

    @Serializable
    internal data class MyScheduleData(val scheduleItemId: Long) : SerializableModel<MyScheduleData> {
        /**
         * Exposes the generated serializer as a property of each instance.
         */
        val dataSerializer: KSerializer<MyScheduleData>
            get() = serializer()
    }
}
