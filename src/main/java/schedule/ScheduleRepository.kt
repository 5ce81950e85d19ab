/*
 * Lists schedule items for filtering: rows from the data source, optionally narrowed by an SQL
 * condition, are reduced to id and name and deduplicated by id. filterItems turns a filtering
 * predicate into that condition by computing it with an empty parameter map.
 */
package schedule

import app.list2.ItemFiltering
import app.schedule.data.ScheduleDataSource
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.filtering.SqlCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The schedule items of the event database as the "MySchedule" favourites filter them: each item
 * once (at its first time slot), by its id.
 */
class ScheduleRepository(private val dataSource: ScheduleDataSource) : ItemFiltering<ScheduleRepository.Item> {

    /** A schedule item, told apart by its id. */
    data class Item(val id: Long, val name: String) : ItemFiltering.ItemIdProvider<Long> {
        /**
         * The id is the identity filtering uses; distinctBy keeps the first row per id, so an item
         * in three time slots appears once.
         */
        override fun getItemId(): Long = id
    }

    // A missing predicate, or one that computes to null, lists all items.
    override suspend fun filterItems(predicate: FilteringPredicate?): Flow<List<Item>> =
        scheduleItems(predicate?.compute(emptyMap())?.query)

    /** The items whose row matches [filters] (null: all of them), each once; the My Schedule counter reads these. */
    fun scheduleItems(filters: SqlCondition?): Flow<List<Item>> =
        dataSource.loadItems(filters)
            .map { items -> items.map { Item(it.item.id, it.item.name) }.distinctBy { it.id } }
}
