/*
 * Keys a search provider by name and version; decoding rejects input that lacks version, despite
 * its default.
 */
package com.allevan.lorroren.search.logic

import keys.BaseKey
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class SearchProviderKey(
    val name: String,
    @Required val version: Int = 1,
) : BaseKey(0)
