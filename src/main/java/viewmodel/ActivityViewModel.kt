/*
 * Builds the activities list as a flow of rows. The filter's predicate picks a content query, and
 * the favourite ids both mark the activities and, in favourites mode, restrict them. Widget
 * collection cells are then spliced in by index. A new predicate cancels the previous query
 * through flatMapLatest, and combine re-emits the rows whenever either the favourites or the query
 * result changes.
 */
package viewmodel

import activities.ContentActivity
import activities2.WidgetItem
import activity.ContentSource
import app.translation.TextTranslator
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.lists.ListViewModel
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import favorites.MutableFavoriteIds
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import widgets2.WidgetProvider

/**
 * The activities list: a card per content activity that the list's filter keeps (sorted by order,
 * then by name; in the favourites mode only those in "MyActivities"), marked when it is in "MyActivities", with the layout's widget collections at
 * their positions among the cards.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ActivityViewModel(
    @JvmField val contentSource: ContentSource,
    handler: FilteringHandler,
    widgetProvider: WidgetProvider,
    val textTranslator: TextTranslator,
    val favoriteIds: MutableFavoriteIds<Long>,
    locale: Locale,
) : ListViewModel<WidgetItem>(handler, widgetProvider, textTranslator, favoriteIds, locale) {

    override fun observeItems(widgetCollections: List<WidgetCollectionCellLayoutData>?): Flow<List<WidgetItem>> {
        // A null predicate passes a null tags query to observeFiltered.
        @Suppress("UNCHECKED_CAST")
        val activities = filtering.computedPredicate()
            .flatMapLatest { contentSource.observeFiltered(it?.tagsQuery()) as Flow<List<ContentActivity>> }
        // The filter mode is read inside the combine block, so a mode change shows only at the
        // next emission of the ids or the activities.
        return combine(favoriteIds.observeIds(), activities) { ids, list ->
            // "My activities" (the favourites mode) keeps only the activities in MyActivities.
            val favoritesOnly = filtering.mode == FilteringHandler.Mode.MY_FAVORITES
            // Activities without an order sort after all ordered ones, as Int.MAX_VALUE. Ties
            // compare names lower-cased in the given locale. For example, orders 2, null and 1
            // come out as 1, 2, then the one with null.
            val rows: MutableList<WidgetItem> = list
                .filter { !favoritesOnly || it.itemId in ids }
                .sortedWith(compareBy<ContentActivity> { it.order ?: Int.MAX_VALUE }.thenBy { it.name.lowercase(locale) })
                .map { WidgetItem.CardItem(it.itemId, it.name, it.subtitle, it.photos?.firstOrNull(), it.order, it.itemId in ids) }
                .toMutableList()
            widgetCollections?.let { cells ->
                for ((index, widgets) in mapCells(cells)) {
                    // Each collection goes in at its index clamped to the current row count, so an
                    // index past the end appends: with 3 cards, index 7 lands at position 3.
                    // Insertions run in mapCells' order, and each one shifts the rows after it.
                    rows.add(index.coerceIn(0, rows.size), WidgetItem.WidgetCollectionItem(index, widgets))
                }
            }
            rows
        }
    }
}
