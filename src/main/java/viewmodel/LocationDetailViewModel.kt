/*
 * Holds the location detail screen's dependencies and answers its two lookups: the location for an
 * id, taken from the maps repository, and the translation of a text.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.maps2.LocationData
import app.maps3.MapsRepository
import app.translation.TextTranslator
import favorites.MutableFavoriteIds
import widgets2.WidgetProvider

/**
 * The location detail screen's state: the content's location it shows, its texts as the user reads
 * them, the widget provider of its widget collection, and the "MyLocations" favourites.
 */
class LocationDetailViewModel(
    val translator: TextTranslator,
    val repository: MapsRepository,
    val widgetProvider: WidgetProvider,
    @JvmField val favorites: MutableFavoriteIds<String>,
) : ViewModel() {

    /** The location of the content's maps with this id; null when the content has none. */
    fun location(locationId: String): LocationData? = repository.findLocation(locationId)

    /**
     * Falls back to the text itself when the translator returns null.
     */
    fun translate(text: String): String = translator.translate(text) ?: text
}
