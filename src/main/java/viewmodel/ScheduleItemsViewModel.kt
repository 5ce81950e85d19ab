package viewmodel

import activities2.WidgetItem
import app.schedule.data.ScheduleDataSource
import app.translation.TextTranslator
import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListItem
import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListState
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.lists.ListViewModel
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import widgets2.WidgetProvider

/**
 * The schedule list in its plain form, in the first commit's rows and list state: the schedule
 * items at each of their time slots that the list's filter keeps, in time order, under a header
 * per day, each row with the item's name, time slot and stage and marked when the item is in
 * "MySchedule"; in the favourites mode ("My Schedule") only those items. The layout's widget
 * collections are placed at their positions among the items. With no item left the list's state
 * is the layout's empty message. (Its rows are not the list screens' WidgetItems, the type its base
 * is declared with.)
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ScheduleItemsViewModel(
    @JvmField val scheduleDataSource: ScheduleDataSource,
    handler: FilteringHandler,
    widgetProvider: WidgetProvider,
    textTranslator: TextTranslator,
    val favoriteIds: MutableFavoriteIds<Long>,
    private val emptyMessage: String?,
    locale: Locale,
) : ListViewModel<WidgetItem>(handler, widgetProvider, textTranslator, favoriteIds, locale) {

    private val dayFormat = DateTimeFormatter.ofPattern("EEE d MMM", locale)

    override fun observeItems(widgetCollections: List<WidgetCollectionCellLayoutData>?): Flow<List<Any>> =
        listState(widgetCollections).map { state -> if (state is ScheduleItemListState.Content) state.items else listOf(state) }

    fun listState(widgetCollections: List<WidgetCollectionCellLayoutData>?): Flow<ScheduleItemListState> =
        combine(favoriteIds.observeIds(), filtering.computedPredicate().flatMapLatest { scheduleDataSource.loadItems(it?.tagsQuery()) }) { ids, all ->
            val mySchedule = filtering.mode == FilteringHandler.Mode.MY_FAVORITES
            val items = all.filter { !mySchedule || it.item.id in ids }
            if (items.isEmpty()) return@combine ScheduleItemListState.Empty(emptyMessage ?: "", "", "")
            val widgets = widgetCollections?.let { mapCells(it) }.orEmpty().toSortedMap()
            val rows = ArrayList<ScheduleItemListItem>()
            var day: String? = null
            // a widget collection keyed n goes just ahead of the nth item, headers not counted
            items.forEachIndexed { index, item ->
                widgets.remove(index)?.let { rows.add(ScheduleItemListItem.WidgetCollectionHolder(index, it)) }
                val label = item.timeSlot.dayOfEvent.format(dayFormat)
                if (label != day) rows.add(ScheduleItemListItem.HeaderItem.DayHeaderItem(label)).also { day = label }
                val stage = item.stage
                rows.add(ScheduleItemListItem.ScheduleItem(item.item.id, item.item.name, item.timeSlot, stage?.id, stage?.name, stage?.order, item.item.photos.firstOrNull(), item.item.id in ids, false))
            }
            // those placed after the last item go at the end
            for ((key, cells) in widgets) rows.add(ScheduleItemListItem.WidgetCollectionHolder(key, cells))
            ScheduleItemListState.Content(rows)
        }

    /** Adds the row's item to "MySchedule", or removes it when it is there. */
    fun onFavoriteClick(item: FavoriteItem) {
        if (favoriteIds.isFavorite(item.itemId)) favoriteIds.removeFavorite(item) else favoriteIds.addFavorite(item)
    }
}
