/*
 * Decides whether a region id is or is not in the stored set of current regions, either once or as
 * a flow that re-evaluates when that set changes. Parameters come in as JSON and are decoded into
 * the data class below. check, observeParsed and checkWithFlow all read the same regionsState.
 */
package com.allevan.core.location

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import location.LocationSettings
import model.SerializableModel
import app.installation.LocalStorageResolver
import util.cache

class LocationRegionCondition(localStorage: LocalStorageResolver) :
    JsonConditionBase<LocationRegionCondition.LocationRegionConditionData>() {

    /**
     * Created once per instance; check reads its current value, while observeParsed maps each set
     * it emits.
     */
    private val regionsState =
        LocationSettings(localStorage.storage.cache()).currentRegions.state

    override fun check(parameter: LocationRegionConditionData): Boolean {
        // With regions {3, 7} and region 7, inside false: presence is true, true == false, so the
        // result is false.
        return regionsState.value.matchesRegion(parameter)
    }

    override fun observeParsed(parameter: LocationRegionConditionData): Flow<Boolean> {
        return regionsState.map { it.matchesRegion(parameter) }
    }

    /**
     * Returns the same flow as observeParsed.
     */
    override fun checkWithFlow(parameter: LocationRegionConditionData): Flow<Boolean> = observeParsed(parameter)

    override fun parse(conditionParameters: JsonElement): LocationRegionConditionData {
        return SerializableModel.decode<LocationRegionConditionData>(conditionParameters)
    }

    companion object {
        @JvmField
        val key = ConditionInfo.Key("Core.Location.Region")

        // True when the region's presence in the set equals the expected inside/outside state.
        private fun Set<Int>.matchesRegion(conditionData: LocationRegionConditionData) =
            any { it == conditionData.regionId } == conditionData.isInside
    }

    /**
     * The JSON keys are "region" and "inside".
     */
    @Serializable
    data class LocationRegionConditionData(
        @SerialName("region") val regionId: Int,
        @SerialName("inside") val isInside: Boolean
    ) : SerializableModel<LocationRegionConditionData> {

        override fun modelSerializer(): KSerializer<LocationRegionConditionData> = serializer()
    }
}
