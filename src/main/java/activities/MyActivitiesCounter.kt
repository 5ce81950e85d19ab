/*
 * Counts by asking the favourite ids for their filtered flow and taking the size of its first
 * emission. The filter is the caller's, or else the one decoded from the stored params. The params
 * are decoded with the models' default Json each time count needs them.
 */
package activities

import com.allevan.event.activity.MyActivitiesCounterParams
import com.allevan.lorroren.counter.Counter
import com.allevan.lorroren.filtering.FilteringPredicate
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.first
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import log.LogLevel
import logging.Logger
import model.SerializableModel

/**
 * Counts the user's "MyActivities" that are among the activities matching a filter (BindingModule
 * kind 6, bound by EventModule under [KEY]), so ids of activities no longer in the content are not
 * counted.
 */
class MyActivitiesCounter(
    override val params: JsonElement,
    private val favoriteIds: MutableFavoriteIds<*>,
    private val logger: Logger,
) : Counter<MyActivitiesCounterParams> {

    companion object {
        // guessed after the first commit's "Event.Counter.MySchedule"
        @JvmField
        val KEY = Counter.Key("Event.Counter.MyActivities")
    }

    // A decoding failure is logged and rethrown.
    override fun fromParams(params: JsonElement): MyActivitiesCounterParams =
        try {
            // Only a SerializationException from this decode is logged below; any other exception
            // passes through unlogged.
            SerializableModel.ModelDefaults.json().decodeFromJsonElement(MyActivitiesCounterParams.serializer(), params)
        } catch (e: SerializationException) {
            logger.log(LogLevel.ERROR, "JsonElement decoding of ${MyActivitiesCounterParams::class.java} went wrong: ${e.message}", null, e)
            // Rethrowing makes count fail too, rather than count with no filter when the params
            // are bad.
            throw e
        }

    // Without a filter, the params' own filter (if any) is counted by.
    override suspend fun count(filter: FilteringPredicate?): Int =
        favoriteIds.filter(filter ?: fromParams(params).predicate).first().size
}
