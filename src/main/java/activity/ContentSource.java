/*
 * Contract for observable content activities: by id, by raw or parameterized SQL filter, or all,
 * plus predicate filtering.
 */
package activity;

import activities.ContentActivity;

import app.list2.ItemFiltering;

import kotlinx.coroutines.flow.Flow;

public interface ContentSource extends ItemFiltering<ContentActivity> {

    Flow observeById(long id);

    Flow observeFiltered(String sql);

    Flow observeFiltered(com.allevan.lorroren.filtering.SqlCondition condition);

    Flow observeAll();
}
