/*
 * Checks whether the current time lies within an optional from/to range given as date-time
 * strings. A one-shot check evaluates once. The flow re-evaluates every 30 seconds, so collectors
 * see the range being entered or left.
 */
package com.allevan.core.conditions

import app.conditions.JsonConditionBase
import conditions.MissingParamsException
import builders.CoroutineBuilders.parseZonedDateTime as parseZonedTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel as Model
import java.time.ZonedDateTime

class TimeCondition : JsonConditionBase<TimeCondition.TimeConditionData>() {

    companion object {

        @JvmField
        val KEY = ConditionInfo.Key("LorroRen.Time")

        /**
         * Both bounds are inclusive and optional: with both, now must lie between them; with one,
         * only that side is tested; with neither, MissingParamsException.MISSING_PARAMS is thrown.
         * Example: from 09:00, no to, now 10:00 gives true.
         */
        private fun isNowWithinRange(parameter: TimeConditionData): Boolean {
            // ZonedDateTime comparison looks at the instant first, so bounds written in other
            // zones still order correctly against now.
            val now = ZonedDateTime.now()
            val from = parseZonedTime(parameter.fromTime, null)
            val to = parseZonedTime(parameter.toTime, null)
            return when {
                from != null && to != null -> from <= now && to >= now
                from != null -> from <= now
                to != null -> to >= now
                else -> throw MissingParamsException.MISSING_PARAMS
            }
        }

    }

    /**
     * We send a new value every given interval time to force a new evaluation of the time range
     */
    private val intervalSeconds = 30L

    override fun check(parameter: TimeConditionData): Boolean {
        return isNowWithinRange(parameter)
    }

    override fun checkWithFlow(parameter: TimeConditionData): Flow<Boolean> {
        return channelFlow {
            // Each pass re-reads the clock, so the emitted value changes as a boundary is crossed;
            // an exception for missing bounds surfaces on the first pass.
            while (!isClosedForSend) {
                send(isNowWithinRange(parameter))
                // 30L * 1000 gives 30000 ms between checks, so a boundary crossing can be reported
                // up to that late.
                delay(intervalSeconds * 1000)
            }
        }
    }

    override fun parse(conditionParameters: JsonElement): TimeConditionData {
        return Model.parse(conditionParameters)
    }

    @Serializable
    data class TimeConditionData(
        /**
         * The beginning of the time range to evaluate for this condition.
         */
        @SerialName("from") val fromTime: String? = null,
        /**
         * The end of the time range to evaluate for this condition.
         */
        @SerialName("to") val toTime: String? = null,
    ) : Model<TimeConditionData>
}
