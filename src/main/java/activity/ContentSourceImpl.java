/*
 * Builds reactive queries over the ContentActivityEntity table from the database source's change
 * stream. Each observe method takes dataSource.changes(), wraps it in a flow class for its query,
 * and moves upstream work onto the injected background context with flowOn. Raw-string and
 * SqlCondition filters both end in a SimpleSQLiteQuery, and a missing filter selects every row.
 * filterItems reduces a FilteringPredicate to a SqlCondition before delegating.
 */
package activity;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;


import com.allevan.lorroren.filtering.FilteringPredicate;

import kotlin.coroutines.CoroutineContext;

import database.EventDatabaseSource;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.allevan.lorroren.filtering.SqlCondition;

public final class ContentSourceImpl implements ContentSource {
    public final EventDatabaseSource dataSource;
    public final CoroutineContext dispatcher;

    public ContentSourceImpl(EventDatabaseSource dataSource, CoroutineContext backgroundContext) {
        Intrinsics.checkNotNullParameter(backgroundContext, "backgroundContext");
        this.dataSource = dataSource;
        this.dispatcher = backgroundContext;
    }

    @Override
    public final Flow observeById(long id) {
        Flow source = dataSource.changes();
        // flowOn runs the upstream lookup on the background context while collection stays in the
        // caller's context.
        return FlowKt.flowOn(new ActivityByIdFlow(source, id), dispatcher);
    }

    @Override
    public final Flow observeFiltered(String query) {
        // The string is appended verbatim with no bound arguments: "id = 5" gives "SELECT * FROM
        // ContentActivityEntity WHERE id = 5", while null leaves the query with a trailing space
        // and no clause.
        String where = query != null ? "WHERE ".concat(query) : "";
        SimpleSQLiteQuery sql = new SimpleSQLiteQuery("SELECT * FROM ContentActivityEntity " + where);
        Flow source = dataSource.changes();
        return FlowKt.flowOn(new TagActivitiesFlow(source, sql), dispatcher);
    }

    @Override
    public final Flow observeFiltered(SqlCondition condition) {
        // A null condition selects every row; its values are bound to the placeholders of its SQL.
        if (condition == null) {
            return observeFiltered((String) null);
        }
        SimpleSQLiteQuery sql = new SimpleSQLiteQuery("SELECT * FROM ContentActivityEntity WHERE " + condition.getSql(), condition.getArgs().toArray());
        Flow source = dataSource.changes();
        return FlowKt.flowOn(new TagActivitiesFlow(source, sql), dispatcher);
    }

    @Override
    public final Object filterItems(FilteringPredicate predicate, kotlin.coroutines.Continuation continuation) {
        SqlCondition query;
        FilteringPredicate.FilteringPredicateComputed computed;
        // The predicate is computed with an empty map; a null predicate and a null computed result
        // both give a null condition, so every row is observed.
        if (predicate != null && (computed = predicate.compute(kotlin.collections.MapsKt.emptyMap())) != null) {
            query = computed.getQuery();
        } else {
            query = null;
        }
        return observeFiltered(query);
    }

    @Override
    public final Flow observeAll() {
        Flow source = dataSource.changes();
        return FlowKt.flowOn(new AllActivitiesFlow(source), dispatcher);
    }
}
