/*
 * Turns the content's locations into search entries. search hands the raw params to the shared
 * helper, and parse decodes them with the model's default Json. toEntries runs the location lookup
 * synchronously and maps each location to an entry, whose matchable texts are the translated title
 * and subtitle and whose link opens that location.
 */
package com.allevan.maps.searchProvider

import app.maps2.LocationData
import app.maps3.MapsRepository
import app.search.parameterized.ParameterizedSearchProvider
import app.translation.TextTranslator
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.search.logic.SearchEntry
import com.allevan.lorroren.search.logic.SearchProviderKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import localization.LocalizedStrings
import model.SerializableModel

/**
 * Search entries for the content's locations: each location (of those the params' filter keeps)
 * is found by its translated name and subtitle, and opens the params' route link with its id.
 */
internal class LocationsSearchProvider(
    @JvmField val repository: MapsRepository,
    private val translator: TextTranslator,
) : ParameterizedSearchProvider<LocationsSearchProvider.Params> {

    /** [routeLink] is the link of the location detail route; the entry adds `locationId`. */
    @Serializable
    data class Params(
        val filter: FilteringPredicate? = null,
        val routeLink: String,
    ) : SerializableModel<Params> {
        override fun modelSerializer(): KSerializer<Params> = serializer()
    }

    override fun search(params: JsonElement?): List<SearchEntry> =
        ParameterizedSearchProvider.SearchHelper.search(this, params)

    /**
     * routeLink has no default, so params without it fail to decode; filter may be absent.
     */
    override fun parse(params: JsonElement): Params =
        SerializableModel.ModelDefaults.json().decodeFromJsonElement(Params.serializer(), params)

    override fun toEntries(params: SerializableModel<*>): ArrayList<SearchEntry> {
        // Throws ClassCastException for params that are not a Params.
        params as Params
        // A given filter is computed with an empty map before the lookup is built; without a
        // filter, null is passed.
        @Suppress("UNCHECKED_CAST")
        val entries = LocationsEntriesLambda(this, params.filter?.compute(emptyMap()), null)
            as suspend CoroutineScope.() -> List<LocationData>
        val separator = if ('?' in params.routeLink) '&' else '?'
        // runBlocking blocks the calling thread until the lookup returns; the entries keep the
        // order of the returned locations.
        return runBlocking(block = entries).mapTo(ArrayList()) { location ->
            val title = LocalizedStrings.localize(translator, location.name)
            // A location without a subtitle gets none, and listOfNotNull then leaves only the
            // title to match against.
            val subtitle = location.subtitle?.let { LocalizedStrings.localize(translator, it) }
            // The image is the location's first image, or null when it has none.
            SearchEntry(
                matches = listOfNotNull(title, subtitle),
                viewData = SearchEntry.ViewData.TitleSubtitle(
                    title = title,
                    subtitle = subtitle,
                    image = location.images.firstOrNull(),
                    routeLink = params.routeLink + separator + "locationId=" + location.itemId,
                ),
            )
        }
    }

    /**
     * The key under which the provider is registered and looked up.
     */
    companion object {
        @JvmField
        val PROVIDER_KEY = SearchProviderKey("Maps.Locations")
    }
}
