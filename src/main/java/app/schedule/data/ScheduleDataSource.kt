/*
 * Turns the event database source into flows of timed schedule items. Each loader wraps the
 * non-null database flow in a flow whose collector runs its query against every database emitted.
 * inTimeOrder then sorts each list and moves that work onto the dispatcher. loadItems builds its
 * own SQL from the joined tables and an optional condition, while the id and performer loaders
 * hand their inputs to their collectors.
 */
package app.schedule.data

import androidx.sqlite.db.SimpleSQLiteQuery
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import com.allevan.lorroren.filtering.SqlCondition
import database.EventDatabaseSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Yields one row per time slot: the inner join drops items without a slot and repeats an item once
 * per slot, while the left join keeps items with no stage.
 */
private const val SELECT_TIMED_ITEMS = "SELECT ScheduleItemEntity.* FROM TimeSlotEntity INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleitemid = ScheduleItemEntity.id LEFT JOIN StageEntity ON ScheduleItemEntity.stageId = StageEntity.id"

/**
 * The schedule's items at their time slots, read from the current event database. Each list is in
 * time order (day, then start, then end) and a new one is sent whenever the database is rebuilt;
 * the queries run on the given dispatcher.
 */
class ScheduleDataSource(
    private val remote: EventDatabaseSource,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Null emissions from the source are dropped, so nothing is queried until a database is
     * present.
     */
    private fun databases(): Flow<EventDatabase> = remote.eventFlowSource().filterNotNull()

    /**
     * The items whose row matches the filter's SQL condition; every item when there is none.
     */
    fun loadItems(query: SqlCondition?): Flow<List<TimedScheduleItem>> {
        // The condition is applied to the item table alone: its columns (tags...) also exist in
        // the joined stage table.
        val where = if (query != null) {
            " WHERE ScheduleItemEntity.id IN (SELECT id FROM ScheduleItemEntity WHERE ${query.sql})"
        } else {
            ""
        }
        // The condition's args fill its ? placeholders; for example, sql "tags LIKE ?" with args
        // ["%a%"] yields a WHERE clause of ScheduleItemEntity.id IN (SELECT id FROM
        // ScheduleItemEntity WHERE tags LIKE ?). With no condition, both the clause and the args
        // are absent.
        val sql = SimpleSQLiteQuery(SELECT_TIMED_ITEMS + where, query?.args?.toTypedArray())
        return inTimeOrder(flow { databases().collect(TagItemsFlow(this, sql)) })
    }

    /**
     * The items with the given ids.
     */
    fun timedScheduleItems(ids: Collection<Long>): Flow<List<TimedScheduleItem>> {
        val scheduleItemIds = ids.map { it.toString() }
        return inTimeOrder(flow { databases().collect(ScheduleItemIdsFlow(this, scheduleItemIds)) })
    }

    /**
     * The items the performer with the given id takes part in.
     */
    fun performerItems(performerId: String): Flow<List<TimedScheduleItem>> =
        inTimeOrder(flow { databases().collect(PerformerItemsFlow(this, performerId)) })

    /**
     * sortedBy is stable, so slots that compare equal keep their query order; flowOn moves the
     * upstream collection, queries included, and the sort onto the dispatcher.
     */
    private fun inTimeOrder(items: Flow<List<TimedScheduleItem>>): Flow<List<TimedScheduleItem>> =
        items.map { list -> list.sortedBy { it.timeSlot } }.flowOn(dispatcher)
}
