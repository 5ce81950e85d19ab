/*
 * Builds the activity detail's data by combining three flows: the activity by id from the content
 * source, its schedule items loaded with an activityId condition, and the favourite ids the base
 * class observes. combine waits until each flow has emitted once, then merges the latest of all
 * three on every emission. A favourite toggle or a content change therefore rebuilds the rows. The
 * activities favourites are exposed for the detail screen to add to and remove from.
 */
package activities

import activity.ContentSource
import app.schedule.data.ScheduleDataSource
import app.schedule3.ScheduleItemViewDataFactory
import app.translation.TextTranslator
import com.allevan.lorroren.filtering.SqlCondition
import com.allevan.lorroren.tags.DisplayableTag
import detail.DetailViewData
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import viewmodels.ScheduleItemViewModelBase
import widgets2.WidgetCollectionLookup
import widgets2.WidgetProvider

/**
 * The activity detail's view model (BindingFactory2 kind 6): the activity with its schedule items
 * (each at its time slots in time order, with its stage and its "MySchedule" state) and the
 * "MyActivities" favourites the detail adds the activity to or removes it from.
 */
class ActivitiesViewModel(
    private val contentSource: ContentSource,
    private val scheduleDataSource: ScheduleDataSource,
    private val textTranslator: TextTranslator,
    scheduleFavorites: MutableFavoriteIds<Long>,
    @JvmField val myActivities: MutableFavoriteIds<Long>,
    widgetCollectionLookup: WidgetCollectionLookup,
    widgetProvider: WidgetProvider,
) : ScheduleItemViewModelBase<Long>(widgetCollectionLookup, widgetProvider, scheduleFavorites) {

    /**
     * The activity [id] (its texts translated, its tags as they are) with its schedule items' rows
     * (days in [language]); null while the event database has no such activity.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeActivity(id: Long, language: String): Flow<DetailViewData<Long>?> = combine(
        contentSource.observeById(id) as Flow<ContentActivity?>,
        scheduleDataSource.loadItems(SqlCondition("activityId = ?", listOf(id))),
        favorites.observeIds(),
    ) { activity, items, mySchedule ->
        activity?.let {
            // Each row marks its item as favourite when the item's id is among the observed ids;
            // every row gets the same final true.
            val rows = items.map { ScheduleItemViewDataFactory.create(it.item, language, it.timeSlot, it.stage, it.item.id in mySchedule, true) }
            // Only the first photo is used, and none when photos is null or empty; missing tags
            // become an empty list.
            DetailViewData(
                it.itemId,
                textTranslator.translateOrKey(it.name),
                it.subtitle?.let(textTranslator::translateOrKey),
                it.description?.let(textTranslator::translateOrKey),
                it.photos?.firstOrNull(),
                rows,
                ArrayList(it.tags.orEmpty().map(::DisplayableTag)),
                null,
            )
        }
    }
}
