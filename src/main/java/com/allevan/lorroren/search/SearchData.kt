/*
 * Describes a search screen's configuration as a kotlinx-serializable model: its providers,
 * whether to show images (on by default), an analytics screen name, and the image used for empty
 * searches.
 */
package com.allevan.lorroren.search

import model.SerializableModel
import com.allevan.lorroren.search.logic.SearchProviderInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SearchData(
    @JvmField
    val providers: List<SearchProviderInfo>,
    @JvmField
    val displayImages: Boolean = true,
    @JvmField
    val analytics: Analytics,
    @JvmField
    val emptySearchImage: String,
) : SerializableModel<SearchData> {
    /**
     * Returns the generated serializer to meet the SerializableModel contract, so callers can
     * encode or decode this type without naming it.
     */
    override fun modelSerializer(): KSerializer<SearchData> = serializer()

    @Serializable
    internal data class Analytics(
        @JvmField
        val screenName: String
    )
}
