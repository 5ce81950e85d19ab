/*
 * Defines a counter that counts items matching an optional filter and keeps its settings as JSON
 * params that fromParams turns into a model of type T. tryDecode joins the two by decoding the
 * counter's own params and turning a decoding failure into a logged null.
 */
package com.allevan.lorroren.counter

import model.SerializableModel
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.serialization.Required
import kotlinx.serialization.SerializationException
import log.LogLevel
import logging.Logger
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

interface Counter<T: SerializableModel<T>> {

    suspend fun count(filter: FilteringPredicate?): Int

    fun fromParams(params: JsonElement): T

    val params: JsonElement

    /**
     * The counter's own [params] rebuilt by [fromParams]; null, with the failure logged, when they
     * do not decode.
     */
    fun tryDecode(logger: Logger): T? =
        try {
            fromParams(params)
        } catch (e: SerializationException) {
            logger.log(LogLevel.ERROR, "JsonElement decoding of counter params went wrong: ${e.message}", null, e)
            null
        }

    @Serializable
    data class Key(val name: String, @Required val version: Int = 1)
}
