/*
 * Every query is a flow built by read, which maps each database emitted by changes(). The list
 * queries pass through toPerformers for conversion and ordering. findPerformer drops any database
 * that lacks the id, so it stays silent rather than emitting null. performersFor filters the full
 * list in memory by tags, while searchPerformers and filterItems filter in SQL.
 */
package performers

import androidx.sqlite.db.SimpleSQLiteQuery
import app.performers.PerformerService
import com.allevan.event.dao.EventDatabase
import com.allevan.event.performers.Performer
import com.allevan.lorroren.filtering.FilteringPredicate
import database.EventDatabaseSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.function.Predicate

/**
 * The performers of the event database (the PerformerService bound by the performers module).
 * Lists come in the content's order, performers without one last; every flow reads the current
 * database again whenever it is rebuilt, on the given dispatcher.
 */
class PerformersViewModel(
    private val database: EventDatabaseSource,
    private val dispatcher: CoroutineDispatcher,
) : PerformerService {
    private fun <T> read(block: (EventDatabase) -> T): Flow<T> =
        database.changes().map(block).flowOn(dispatcher)

    private fun List<app.performers.db.PerformerEntity>.toPerformers(): List<Performer> =
        map { Performer.from(it) }.sortedWith(compareBy(nullsLast()) { it.order })

    override fun getAllPerformers(): Flow<List<Performer>> =
        read { it.speakerDao().all.toPerformers() }

    /**
     * The query text is bound as an argument inside %…%, so "an" matches both "Anna" and "Dan",
     * since SQLite LIKE ignores ASCII case by default.
     */
    override fun searchPerformers(query: String): Flow<List<Performer>> =
        read { it.speakerDao().query(SimpleSQLiteQuery("SELECT * FROM PerformerEntity WHERE name LIKE ?", arrayOf("%$query%"))).toPerformers() }

    override fun findPerformer(id: String): Flow<Performer> =
        read { db -> db.speakerDao().findById(id)?.let { Performer.from(it) } }.filterNotNull()

    override fun performersFor(predicate: Predicate<List<String>>?): Flow<List<Performer>> =
        getAllPerformers().map { all -> if (predicate == null) all else all.filter { predicate.test(it.tags) } }

    /**
     * The performers whose row matches the predicate's SQL condition; all of them without one.
     */
    override suspend fun filterItems(predicate: FilteringPredicate?): Any {
        // A null predicate, or one whose computed result has no query, returns every performer.
        // The condition is computed with an empty argument map.
        val condition = predicate?.compute(emptyMap())?.query
            ?: return getAllPerformers()
        // The condition's SQL is appended after WHERE, and its args are bound in order.
        val sql = SimpleSQLiteQuery("SELECT * FROM PerformerEntity WHERE " + condition.sql, condition.args.toTypedArray())
        return read { it.speakerDao().query(sql).toPerformers() }
    }
}
