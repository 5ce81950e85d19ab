package com.allevan.maps.common

import app.di.get

import logging.error

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import di.AppComponent
import model.SerializableModel
import F8.MutableFavoriteIds
import registry.FactoryDefinition
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.core.conditions.ConditionInfo
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.Json
import kotlin.Unit
import app.conditions.ConditionBase

/**
 * A data condition that checks if the user's saved locations contain the given location ID.
 */
class IsInMyLocationsCondition(
    private val locationIdMatcher: MutableFavoriteIds<String>,
) : ConditionBase<IsInMyLocationsCondition.MyLocationData>(0) {

    @Serializable
    data class MyLocationData(
        val locationId: String,
    ) : SerializableModel<MyLocationData> {
        override fun modelSerializer(): KSerializer<MyLocationData> = serializer()
    }

    companion object {
        /**
         * Key under which this condition is registered.
         */
        @JvmField
        val CONDITION_KEY = ConditionInfo.Key("Map.IsInMyLocations")
    }

    // Decodes with the shared JSON codec; a failure is logged and rethrown.
    override fun parse(conditionParameters: JsonElement): MyLocationData {
        // The JSON codec is looked up from the app component on each parse call rather than held
        // by the condition.
        val json = e0_2.g(
            AppComponent.context().get(Json::class, Unit, FactoryDefinition(emptyArray<Any?>())),
        ) as Json
        // A SerializationException is logged and then rethrown, so callers still see the parse failure;
        // other exceptions pass through without logging.
        return try {
            json.decodeFromJsonElement(MyLocationData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            AppComponent.context().logger.error(
                "JsonElement decoding of ${SerializableModel.Companion.javaClass} went wrong: ${e.message}",
            )
            throw e
        }
    }

    /**
     * Reads the current saved set once; use observeParsed to follow later changes.
     */
    override fun check(parameter: MyLocationData): Boolean {
        return locationIdMatcher.contains(parameter.locationId)
    }

    override fun observeParsed(parameter: MyLocationData): Flow<Boolean> {
        // Emits a new membership result each time the saved set changes, so observers track
        // additions and removals of this location ID.
        return locationIdMatcher.observeFlow().map { it.contains(parameter.locationId) }
    }

    override fun checkWithFlow(parameter: MyLocationData): Flow<Boolean> = observeParsed(parameter)
}
