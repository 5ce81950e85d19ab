/*
 * Counts by filtering the favourite ids with the caller's filter, or else the params' filter, and
 * taking the size of the filtered flow's first emission. fromParams lets decoding errors
 * propagate, while count decodes through tryDecode with the logger instead, so bad params cannot
 * make count throw there.
 */
package activityinfo

import com.allevan.lorroren.counter.Counter
import com.allevan.lorroren.filtering.FilteringPredicate
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import logging.Logger
import model.SerializableModel

/**
 * Counts the user's "MyPerformers" that are among the performers matching a filter
 * (app.di.bindings.BindingFactory kind 8, bound by EventModule under [KEY]), so ids of performers
 * no longer in the content are not counted.
 */
class ActivityInfoCounter(
    override val params: JsonElement,
    private val favoriteIds: MutableFavoriteIds<*>,
    private val logger: Logger,
) : Counter<ActivityInfoCounter.Params> {

    companion object {
        // guessed after the first commit's "Event.Counter.MySchedule"
        @JvmField
        val KEY = Counter.Key("Event.Counter.MyPerformers")
    }

    /** The filter counted by when the counter is given none. */
    @Serializable
    class Params(val predicate: FilteringPredicate? = null) : SerializableModel<Params> {
        /**
         * Returns the generated serializer, so shared model code can encode and decode Params.
         */
        override fun modelSerializer(): KSerializer<Params> = serializer()
    }

    /**
     * Throws on params that do not match Params; a missing predicate takes its default, so {}
     * gives Params(null).
     */
    override fun fromParams(params: JsonElement): Params =
        SerializableModel.ModelDefaults.json().decodeFromJsonElement(Params.serializer(), params)

    // Without a filter, the params' own filter is counted by (none when they do not decode).
    override suspend fun count(filter: FilteringPredicate?): Int =
        favoriteIds.filter(filter ?: tryDecode(logger)?.predicate).first().size
}
