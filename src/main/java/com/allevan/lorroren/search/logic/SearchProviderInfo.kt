/*
 * Identifies a search provider by its key and holds the provider's parameters as raw JSON,
 * undecoded here and serialized under "params"; missing params default to null.
 */
package com.allevan.lorroren.search.logic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel

@Serializable
internal data class SearchProviderInfo(
    @JvmField
    val key: SearchProviderKey,
    @JvmField
    @SerialName("params") val encodedParams: JsonElement? = null,
) : SerializableModel<SearchProviderInfo> {

    override fun modelSerializer(): KSerializer<SearchProviderInfo>
        = Companion.serializer()
}
