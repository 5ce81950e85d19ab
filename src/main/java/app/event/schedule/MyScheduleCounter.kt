/*
 * Counts the favorite ids found among schedule items that pass an optional filter. [count] takes
 * the predicate it is given, or else the one from the decoded params, turns it into a query, reads
 * one snapshot of matching items and intersects their ids with the favorites.
 */
package app.event.schedule

import com.allevan.event.scheduleItem.MyScheduleCounterParams
import com.allevan.event.scheduleItem.MyScheduleCounterParams as CounterParams
import com.allevan.lorroren.counter.Counter
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonElement
import favorites.MutableFavoriteIds
import logging.Logger
import model.SerializableModel
import schedule.ScheduleRepository as EventRepository

class MyScheduleCounter(
    override val params: JsonElement,
    private val eventRepository: EventRepository,
    private val favoriteIds: MutableFavoriteIds<Long>,
    private val storage: Logger,
) : Counter<MyScheduleCounterParams> {

    companion object {
        val key = Counter.Key("Event.Counter.MySchedule")

        // the name the event module binds the counter under
        @JvmField
        val KEY = key
    }

    override fun fromParams(counterParams: JsonElement): CounterParams =
        SerializableModel.ModelDefaults.json().decodeFromJsonElement(CounterParams.serializer(), counterParams)

    override suspend fun count(predicate: FilteringPredicate?): Int {
        val myScheduleCounterParams = tryDecode(storage) as MyScheduleCounterParams?
        val filteringPredicate = predicate ?: myScheduleCounterParams?.predicate
        val filters = filteringPredicate?.compute(emptyMap())?.query
        val ids = eventRepository.scheduleItems(filters).first()
            .map {
                it.itemId
            }
        // Only favorites among the filtered items count, each once: favorites {1, 2, 5} and item
        // ids [2, 2, 3, 5] give {2, 5}, so 2.
        return (favoriteIds.ids().intersect(ids.toSet()) as Set<*>).size
    }
}
