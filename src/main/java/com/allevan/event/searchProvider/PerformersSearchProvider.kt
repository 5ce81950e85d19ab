/*
 * Turns every performer from PerformerService into a search entry each time a search runs. search
 * passes the raw params and this provider to ParameterizedSearchProvider.SearchHelper. parse reads
 * them into Params, and toEntries reads the performer list once and maps it in order. Entries
 * match on the localized name and subtitle, and open routeLink resolved with the performer's id.
 */
package com.allevan.event.searchProvider

import app.performers.PerformerService
import app.search.parameterized.ParameterizedSearchProvider
import com.allevan.lorroren.search.logic.SearchEntry
import com.allevan.lorroren.search.logic.SearchProviderKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import localization.LocalizationService
import localization.LocalizedStrings
import model.SerializableModel
import navigation.DeepLinkResolver

/**
 * Search entries for the event database's performers: each performer is found by its translated
 * name and subtitle, and opens the params' route link with its `performerId`.
 */
internal class PerformersSearchProvider(
    private val repository: PerformerService,
    private val localizationService: LocalizationService,
    private val linkResolver: DeepLinkResolver,
) : ParameterizedSearchProvider<PerformersSearchProvider.Params> {

    /** [routeLink] is the link of the performer detail route; the entry adds `performerId`. */
    @Serializable
    data class Params(
        val routeLink: String,
    ) : SerializableModel<Params> {
        override fun modelSerializer(): KSerializer<Params> = serializer()
    }

    override fun search(params: JsonElement?): List<SearchEntry> =
        ParameterizedSearchProvider.SearchHelper.search(this, params)

    /**
     * A JSON object without routeLink makes decoding throw, as the field has no default.
     */
    override fun parse(params: JsonElement): Params =
        SerializableModel.ModelDefaults.json().decodeFromJsonElement(Params.serializer(), params)

    override fun toEntries(params: SerializableModel<*>): ArrayList<SearchEntry> {
        // Params belonging to another provider throw ClassCastException here.
        params as Params
        // Blocks the calling thread until getAllPerformers emits, then keeps only that first list.
        val performers = runBlocking { repository.getAllPerformers().first() }
        return performers.mapTo(ArrayList()) { performer ->
            val title = LocalizedStrings.localize(localizationService, performer.name)
            val subtitle = performer.subtitle?.let { LocalizedStrings.localize(localizationService, it) }
            // performer.id goes into the map as it stands, under "performerId". imageUrl becomes
            // the image unchanged, null included.
            SearchEntry(
                matches = listOfNotNull(title, subtitle),
                viewData = SearchEntry.ViewData.TitleSubtitle(
                    title = title,
                    subtitle = subtitle,
                    image = performer.imageUrl,
                    routeLink = linkResolver.resolveUri(params.routeLink, mapOf("performerId" to performer.id)).toString(),
                ),
            )
        }
    }

    companion object {
        @JvmField
        val KEY = SearchProviderKey("Event.Performers")
    }
}
