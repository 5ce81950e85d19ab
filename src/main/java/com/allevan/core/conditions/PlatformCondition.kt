/*
 * Reports whether the configured platform name is android, ignoring case, both as a one-shot check
 * and as a flow.
 */
package com.allevan.core.conditions

import app.conditions.JsonConditionBase
import kotlinx.coroutines.flow.flowOf as ValueFlowOperator
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel as Model

class PlatformCondition : JsonConditionBase<PlatformCondition.PlatformData>() {

    companion object {

        @JvmField
        val KEY = ConditionInfo.Key("Core.Platform")
    }

    override fun checkWithFlow(parameter: PlatformData): Flow<Boolean> {
        // For example, "Android" or "ANDROID" gives true and "ios" gives false; the result never
        // changes, so the flow emits one value.
        val value = (parameter.platform.equals(("android"), ignoreCase = true))
        return ValueFlowOperator(value)
    }

    /**
     * Uses the same comparison as checkWithFlow so both paths agree.
     */
    override fun check(parameter: PlatformData): Boolean {
        return (parameter.platform.equals(("android"), ignoreCase = true))
    }

    override fun parse(conditionParameters: JsonElement): PlatformData {
        return Model.parse(conditionParameters)
    }

    @Serializable
    data class PlatformData (val platform: String): Model<PlatformData>
}
