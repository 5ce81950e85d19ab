package viewmodel

import activities2.WidgetItem
import app.schedule.data.ScheduleDataSource
import app.translation.TextTranslator
import com.allevan.event.data.TimedScheduleItem
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.lists.ListViewModel
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import widgets2.WidgetProvider

/**
 * The schedule list in its plain form: a row per schedule item at each of its time slots that the
 * list's filter keeps, in time order, showing the item's name under its day, time slot and stage,
 * with the layout's widget collections at their positions among the rows, each marked when its item
 * is in "MySchedule".
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ScheduleItemsViewModel(
    @JvmField val scheduleDataSource: ScheduleDataSource,
    handler: FilteringHandler,
    widgetProvider: WidgetProvider,
    textTranslator: TextTranslator,
    val favoriteIds: MutableFavoriteIds<Long>,
    locale: Locale,
) : ListViewModel<WidgetItem>(handler, widgetProvider, textTranslator, favoriteIds, locale) {

    private val dayFormat = DateTimeFormatter.ofPattern("EEE d MMM", locale)
    private val timeFormat = DateTimeFormatter.ofPattern("HH:mm", locale)

    override fun observeItems(widgetCollections: List<WidgetCollectionCellLayoutData>?): Flow<List<WidgetItem>> =
        combine(favoriteIds.observeIds(), filtering.computedPredicate().flatMapLatest { scheduleDataSource.loadItems(it?.tagsQuery()) }) { ids, items ->
                val rows: MutableList<WidgetItem> = items.map { row(it, it.item.id in ids) }.toMutableList()
                widgetCollections?.let { cells ->
                    for ((index, widgets) in mapCells(cells)) {
                        rows.add(index.coerceIn(0, rows.size), WidgetItem.WidgetCollectionItem(index, widgets))
                    }
                }
                rows
            }

    /** "Fri 3 Jul · 20:00–22:00 · Main stage": the parts the item has. */
    private fun slotLabel(item: TimedScheduleItem): String {
        val slot = item.timeSlot
        val start = slot.startDate?.format(timeFormat)
        val time = if (start != null) listOfNotNull(start, slot.endDate?.format(timeFormat)).joinToString("–") else null
        return listOfNotNull(slot.dayOfEvent.format(dayFormat), time, item.stage?.name).joinToString(" · ")
    }

    private fun row(item: TimedScheduleItem, isFavorite: Boolean) =
        WidgetItem.CardItem(item.item.id, item.item.name, slotLabel(item), item.item.photos.firstOrNull(), null, isFavorite)

    /** Adds the row's item to "MySchedule", or removes it when it is there. */
    fun onFavoriteClick(item: WidgetItem.CardItem) {
        if (favoriteIds.isFavorite(item.itemId)) favoriteIds.removeFavorite(item) else favoriteIds.addFavorite(item)
    }
}
