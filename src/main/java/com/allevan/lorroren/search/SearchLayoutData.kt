/*
 * Holds the same search fields as SearchData, reusing its Analytics type and adding a
 * RedirectionHash, as a kotlinx-serializable model.
 */
package com.allevan.lorroren.search

import model.SerializableModel
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.search.logic.SearchProviderInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Unlike SearchData, displayImages has no default here, so decoding fails when it is absent.
 */
@Serializable
internal data class SearchLayoutData(
    val entries: List<SearchProviderInfo>,
    val displayImages: Boolean,
    val analytics: SearchData.Analytics,
    val redirectionHash: RedirectionHash,
    val emptySearchImage: String
) : SerializableModel<SearchLayoutData> {
    override fun modelSerializer(): KSerializer<SearchLayoutData> = serializer()
}
