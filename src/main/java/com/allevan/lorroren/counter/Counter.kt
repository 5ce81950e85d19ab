package com.allevan.lorroren.counter

import model.SerializableModel
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

interface Counter<T: SerializableModel<T>> {

    /**
     * Returns how many items match the filter.
     */
    suspend fun count(filter: FilteringPredicate?): Int

    /**
     * Rebuilds the model from JSON shaped like params.
     */
    fun fromParams(params: JsonElement): T

    val params: JsonElement

    @Serializable
    data class Key(val name: String, @Required val version: Int = 1)
}
