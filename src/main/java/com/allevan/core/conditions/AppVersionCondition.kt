/*
 * A JSON condition on the app version. parse decodes the params into AppVersionData, and check
 * compares the constant APP_VERSION with the bounds. checkWithFlow emits that single result once
 * and then completes. When both bounds are absent, the check throws instead of holding or failing.
 */
package com.allevan.core.conditions

import app.conditions.JsonConditionBase
import conditions.MissingParamsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel as Model

/**
 * Holds when the app's version lies in the range its params give ("from" and "to", both inclusive;
 * either may be left out). Versions compare number by number, so "2.10" comes after "2.9".
 *
 * Nothing in the tree names this condition's key or parameters: the key follows the other Core
 * conditions ("Core.<Name>") and the parameters follow TimeCondition's range.
 */
class AppVersionCondition(kind: Int) : JsonConditionBase<AppVersionCondition.AppVersionData>(kind) {

    companion object {

        @JvmField
        val key = ConditionInfo.Key("Core.AppVersion")

        /** The app's version name, the one AppRemoteStateEntry publishes as app_version. */
        const val APP_VERSION = "2.0.0"

        /**
         * A part that is not a number counts as 0; for example, "2.1-beta" gives [2, 0].
         */
        private fun numbers(version: String) = version.split('.').map { it.trim().toIntOrNull() ?: 0 }

        /**
         * The shorter version is padded with zeros, so "2.0" equals "2.0.0". Comparing "2.0.0"
         * with "2.10" stops at the second part, where 0 is less than 10, and returns a negative
         * value.
         */
        private fun compare(a: String, b: String): Int {
            val x = numbers(a)
            val y = numbers(b)
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }

    override fun check(parameter: AppVersionData): Boolean {
        val from = parameter.fromVersion
        val to = parameter.toVersion
        if (from == null && to == null) throw MissingParamsException.MISSING_PARAMS
        // With from "1.5" and to "2.0", version 2.0.0 is at least 1.5 and, after padding, equal to
        // 2.0, so the condition holds.
        return (from == null || compare(APP_VERSION, from) >= 0) && (to == null || compare(APP_VERSION, to) <= 0)
    }

    // The app's version does not change while it runs, so one value is enough.
    override fun checkWithFlow(parameter: AppVersionData): Flow<Boolean> = flowOf(check(parameter))

    /**
     * The params must decode into AppVersionData; both fields are optional, so an empty object
     * parses and then throws in check.
     */
    override fun parse(conditionParameters: JsonElement): AppVersionData {
        return Model.parse(conditionParameters)
    }

    /**
     * The JSON names are from and to; each missing one decodes as null, which leaves that side of
     * the range open.
     */
    @Serializable
    data class AppVersionData(
        @SerialName("from") val fromVersion: String? = null,
        @SerialName("to") val toVersion: String? = null,
    ) : Model<AppVersionData>
}
