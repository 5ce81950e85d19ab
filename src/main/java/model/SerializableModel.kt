package model

import app.di.get
import di.AppComponent
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import logging.error

/**
 * A model that encodes itself to JSON with its serializer and the app's Json (from the root graph).
 */
interface SerializableModel<T> {
    fun modelSerializer(): KSerializer<T>

    /** Convert given model instance to JsonString representation. */
    fun toJson(): String = ModelDefaults.toJson(this)

    /** Json instance used for this model. */
    fun json(): Json = ModelDefaults.json()

    /**
     * The bodies of the members above, for implementers that spell them out.
     */
    object ModelDefaults {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> toJson(model: SerializableModel<T>): String =
            model.json().encodeToString(model.modelSerializer(), model as T)

        @JvmStatic
        fun json(): Json = AppComponent.get().get<Json>()
    }

    /**
     * Decodes models with the app's Json; a decoding failure is logged and rethrown.
     */
    companion object LogCompanion {
        @JvmField
        val Companion: LogCompanion = this

        fun <T> decode(deserializer: DeserializationStrategy<T>, json: JsonElement): T =
            logFailure { ModelDefaults.json().decodeFromJsonElement(deserializer, json) }

        fun <T> decode(deserializer: DeserializationStrategy<T>, text: String): T =
            logFailure { ModelDefaults.json().decodeFromString(deserializer, text) }

        inline fun <reified T> decode(json: JsonElement): T = decode(serializer<T>(), json)

        inline fun <reified T> decode(text: String): T = decode(serializer<T>(), text)

        private inline fun <T> logFailure(decoding: () -> T): T =
            try {
                decoding()
            } catch (e: SerializationException) {
                AppComponent.get().logger.error("String decoding of ${javaClass} went wrong: ${e.message}")
                throw e
            }
    }
}
