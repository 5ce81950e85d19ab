/*
 * Counts saved location ids through MutableFavoriteIds. count filters them with the given
 * predicate, or else with the one decoded from the params, and takes the size of the first list
 * that the filter flow emits.
 */
package counters

import com.allevan.lorroren.counter.Counter
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.maps.common.MyLocationsCounterParams
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.first
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import log.LogLevel
import logging.Logger
import model.SerializableModel

/**
 * Counts the user's saved locations ("MyLocations") that are among the locations matching a filter,
 * so ids of locations no longer in the content are not counted.
 */
class MyLocationsCounter(
    override val params: JsonElement,
    private val favoriteIds: MutableFavoriteIds<*>,
    private val logger: Logger,
) : Counter<MyLocationsCounterParams> {

    // A decoding failure is logged and rethrown.
    override fun fromParams(params: JsonElement): MyLocationsCounterParams =
        try {
            // The params are decoded anew on each call, with the default model JSON settings.
            SerializableModel.ModelDefaults.json().decodeFromJsonElement(MyLocationsCounterParams.serializer(), params)
        } catch (e: SerializationException) {
            // The message names the params class and the serialization error, and the exception
            // itself is attached.
            logger.log(LogLevel.ERROR, "JsonElement decoding of ${MyLocationsCounterParams::class.java} went wrong: ${e.message}", null, e)
            throw e
        }

    // Without a filter, the params' own filter (if any) is counted by.
    override suspend fun count(filter: FilteringPredicate?): Int =
        favoriteIds.filter(filter ?: fromParams(params).predicate).first().size
}
