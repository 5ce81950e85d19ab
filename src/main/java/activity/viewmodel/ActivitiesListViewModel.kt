/*
 * Turns the filter flow into the activity list flow. For each filter, null included, the tags flat
 * mapper emits into the transform's collector. transformLatest cancels the work for the previous
 * filter when a new one arrives, so only the newest filter's results keep flowing.
 */
package activity.viewmodel

import activities.ContentActivity
import activity.ContentSource
import androidx.lifecycle.ViewModel
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * The activities list: the content's activities matching the current filter, read again whenever
 * the filter changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ActivitiesListViewModel(
    val contentSource: ContentSource,
    filters: Flow<FilteringPredicate.FilteringPredicateComputed?>,
) : ViewModel() {
    private val tagsFlatMapper = ActivitiesTagsFlatMapper(this)

    val activities: Flow<List<ContentActivity>> =
        filters.transformLatest<FilteringPredicate.FilteringPredicateComputed?, List<ContentActivity>> {
            tagsFlatMapper.transform(this, it)
        }
}
