/*
 * Decodes routes polymorphically: for each JSON element the decoder first asks selectDeserializer
 * which subtype serializer to use, then decodes the element with it.
 */
package com.allevan.lorroren.navigation.route

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Route serializer: the "mode" field of the JSON object picks the subtype to decode.
 */
object RouteSerializers : JsonContentPolymorphicSerializer<Route>(Route::class) {
    /**
     * Matching is exact and case-sensitive, so "Push" fails; a missing or JSON null mode gives the
     * message "Unknown route mode: null", and a non-object element fails in jsonObject before any
     * mode is read.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Route> =
        when (val mode = element.jsonObject["mode"]?.jsonPrimitive?.contentOrNull) {
            "present" -> Route.Present.serializer()
            "push" -> Route.Push.serializer()
            "execute" -> Route.Execute.serializer()
            "external" -> Route.External.serializer()
            else -> throw SerializationException("Unknown route mode: $mode")
        }
}
