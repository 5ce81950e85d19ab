/*
 * Builds the performers list as a flow of rows. Each new filter predicate restarts a performer
 * lookup through flatMapLatest, and combine joins its latest result with the favourite ids. Widget
 * collection cells are then spliced in by index. Unlike the activities list, the rows keep the
 * lookup's order and are not sorted.
 */
package viewmodel

import app.performers.PerformerService
import app.performers2.performersForTags
import app.schedule.ListItem
import app.translation.TextTranslator
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.lists.ListViewModel
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import favorites.MutableFavoriteIds
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import widgets2.WidgetProvider

/**
 * The performers list: a card per performer whose tags match the list's filter (in the content's
 * order; in the favourites mode only those in "MyPerformers"), marked when it is in "MyPerformers", switched to the new filter's performers whenever it
 * changes, with the layout's widget collections at their positions among the cards.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PerformersListViewModel(
    val performersRepository: PerformerService,
    handler: FilteringHandler,
    widgetProvider: WidgetProvider,
    textTranslator: TextTranslator,
    val favoriteIds: MutableFavoriteIds<String>,
    locale: Locale,
) : ListViewModel<ListItem>(handler, widgetProvider, textTranslator, favoriteIds, locale) {

    override fun observeItems(widgetCollections: List<WidgetCollectionCellLayoutData>?): Flow<List<ListItem>> {
        // The flow block passes its own collector to performersForTags, so the rows follow
        // whatever it emits there. A new predicate cancels the running block.
        val performers = filtering.computedPredicate().flatMapLatest { tags -> flow { performersForTags(this, tags) } }
        // The filter mode is read at each combined emission, so switching modes takes effect only
        // once the favourites or the performers emit again.
        return combine(favoriteIds.observeIds(), performers) { ids, list ->
            // "My performers" (the favourites mode) keeps only the performers in MyPerformers.
            val favoritesOnly = filtering.mode == FilteringHandler.Mode.MY_FAVORITES
            // A null list yields no cards, and null entries are dropped before the favourites
            // filter. In favourites mode, only ids in the current favourites stay.
            val rows: MutableList<ListItem> = list.orEmpty().filterNotNull()
                .filter { !favoritesOnly || it.id in ids }
                .map { ListItem.Card(it.id, it.name, it.subtitle, it.imageUrl, it.order, it.id in ids) }
                .toMutableList()
            widgetCollections?.let { cells ->
                for ((index, widgets) in mapCells(cells)) {
                    // A cell goes in at its index clamped to 0..rows.size, so a negative index
                    // lands first and one past the end appends.
                    rows.add(index.coerceIn(0, rows.size), ListItem.WidgetCollectionHolder(index, widgets))
                }
            }
            rows
        }
    }
}
