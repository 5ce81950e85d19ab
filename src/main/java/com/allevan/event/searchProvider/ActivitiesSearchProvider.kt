/*
 * Builds one search entry per activity in the content source each time a search runs; it reads the
 * source once per call and does not observe it. search passes the raw JSON params and this
 * provider to ParameterizedSearchProvider.SearchHelper. parse turns that JSON into Params, and
 * toEntries makes the entries. Each entry matches on the localized name and subtitle, and links to
 * Params.routeLink resolved with the activity's itemId.
 */
package com.allevan.event.searchProvider

import activities.ContentActivity
import activity.ContentSource
import app.search.parameterized.ParameterizedSearchProvider
import com.allevan.lorroren.search.logic.SearchEntry
import com.allevan.lorroren.search.logic.SearchProviderKey
import kotlinx.coroutines.flow.Flow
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
 * Search entries for the event database's activities: each activity is found by its translated
 * name and subtitle, and opens the params' route link with its `id`.
 */
internal class ActivitiesSearchProvider(
    private val repository: ContentSource,
    private val localizationService: LocalizationService,
    private val linkResolver: DeepLinkResolver,
) : ParameterizedSearchProvider<ActivitiesSearchProvider.Params> {

    /** [routeLink] is the link of the activity detail route; the entry adds `id`. */
    @Serializable
    data class Params(
        val routeLink: String,
    ) : SerializableModel<Params> {
        override fun modelSerializer(): KSerializer<Params> = serializer()
    }

    override fun search(params: JsonElement?): List<SearchEntry> =
        ParameterizedSearchProvider.SearchHelper.search(this, params)

    /**
     * Decoded with the shared Json of ModelDefaults. routeLink has no default, so JSON without it
     * fails with a serialization exception.
     */
    override fun parse(params: JsonElement): Params =
        SerializableModel.ModelDefaults.json().decodeFromJsonElement(Params.serializer(), params)

    override fun toEntries(params: SerializableModel<*>): ArrayList<SearchEntry> {
        // Throws ClassCastException for params of any other model; after this line params is
        // smart-cast to Params.
        params as Params
        // runBlocking holds the calling thread until the flow's first list arrives, so later
        // changes reach only the next call. first() throws if the flow ends without emitting.
        @Suppress("UNCHECKED_CAST")
        val activities = runBlocking { (repository.observeAll() as Flow<List<ContentActivity>>).first() }
        // Entries keep the source's order, and an empty source gives an empty list.
        return activities.mapTo(ArrayList()) { activity ->
            val title = LocalizedStrings.localize(localizationService, activity.name)
            // A null subtitle stays null and listOfNotNull drops it, so the entry then matches on
            // the title alone.
            val subtitle = activity.subtitle?.let { LocalizedStrings.localize(localizationService, it) }
            // The image is the first photo, or null when photos is null or empty. An itemId of 42
            // is put into the link under "id" as "42".
            SearchEntry(
                matches = listOfNotNull(title, subtitle),
                viewData = SearchEntry.ViewData.TitleSubtitle(
                    title = title,
                    subtitle = subtitle,
                    image = activity.photos?.firstOrNull(),
                    routeLink = linkResolver.resolveUri(params.routeLink, mapOf("id" to activity.itemId.toString())).toString(),
                ),
            )
        }
    }

    companion object {
        @JvmField
        val KEY = SearchProviderKey("Event.Activities")
    }
}
