/*
 * Describes one search result: the strings it matches, plus a serializable view payload that gives
 * the route link and the title used for display and matching.
 */
package com.allevan.lorroren.search.logic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
internal data class SearchEntry(
    val matches: List<String>,
    @JvmField
    val viewData: ViewData,
) : SerializableModel<SearchEntry> {

    /**
     * Returns the generated serializer, so SerializableModel can encode this entry together with
     * its sealed ViewData subtype.
     */
    override fun modelSerializer(): KSerializer<SearchEntry>
        = Companion.serializer()

    @Serializable
    sealed class ViewData {

        @Serializable
        data class TitleSubtitle(
            @JvmField
            val title: String,
            @JvmField
            val subtitle: String?,
            @JvmField
            val image: String?,
            override val routeLink: String,
        ) : ViewData() {
            /**
             * Computed on each read rather than stored, so it is never serialized and always
             * tracks title; for example, "Main Menu" gives "main menu".
             */
            override val normalizedTitle: String
                get() = title.lowercase()

            override fun getTitle(): String = title
        }

        abstract val routeLink: String

        // The title results are ordered by (SearchEntryViewDataComparator, TieBreakComparator)
        abstract fun getTitle(): String

        // Lowercased title used for matching
        abstract val normalizedTitle: String
    }
}
