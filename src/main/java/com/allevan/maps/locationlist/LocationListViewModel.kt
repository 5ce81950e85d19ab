package com.allevan.maps.locationlist

import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.lists.ListViewModel
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import app.maps2.LocationData
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.locations.list.ListRow
import app.maps3.MapsRepository as LocationSource
import app.maps.locationlist.LocationListItemsLambda
import app.maps.locationlist.LocationsForTagsLambda
import model.SerializableModel
import app.translation.TextTranslator
import java.util.Locale
import widgets2.WidgetProvider

class LocationListViewModel(
  @JvmField
  val locationSource: LocationSource,
  val textTranslator: TextTranslator,
  handler: FilteringHandler,
  widgetProvider: WidgetProvider,
  val favoriteIds: MutableFavoriteIds<String>,
  locale: Locale
) : ListViewModel<ListRow>(handler, widgetProvider, textTranslator, favoriteIds, locale) {

  // the name the items lambda reads the translator under
  @JvmField
  val translator: TextTranslator = textTranslator

  /**
   * filteringInfo defaults to null, so a saved state holding only a mode still deserializes.
   */
  @Serializable
  data class SavedFiltering(
    val mode: FilteringHandler.Mode,
    val filteringInfo: FilteringInfo? = null
  ) : SerializableModel<SavedFiltering> {
    /**
     * Returns the generated serializer so saved filtering can be restored with the mode and
     * optional filter info.
     */
    override fun modelSerializer(): KSerializer<SavedFiltering> = Companion.serializer()
  }

  // Combines the favourite ids with the locations for the latest computed filter predicate.
  override fun observeItems(list: List<WidgetCollectionCellLayoutData>?): Flow<*> {
    // mapLatest drops the location lookup for an older predicate as soon as a new one arrives,
    // so rows never mix results from two filters. The combined flow emits only after both
    // favourites and locations have emitted at least once.
    return combine(
      favoriteIds.observeIds(),
      filtering.computedPredicate()
        .mapLatest(LocationsForTagsLambda(this, null) as suspend (FilteringPredicate.FilteringPredicateComputed?) -> List<LocationData>),
      LocationListItemsLambda(this, list, null) as suspend (Set<String>, List<LocationData>) -> List<ListRow>
    )
  }
}
