/*
 * Gives models a default JSON encoding. toJson, toJsonElement and their aliases all end in
 * ModelDefaults, which encodes with the model's own serializer and a Json taken from the DI graph
 * at call time. The companion decodes with that same graph Json and logs a SerializationException
 * before rethrowing it. The serializer comes from modelSerializer() and the modelSerializer
 * property, which default to each other.
 */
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
    /**
     * The default only delegates. An implementer that overrides neither this nor the property
     * sends the two calls round each other until the stack overflows.
     */
    fun modelSerializer(): KSerializer<T> = getSerializer()

    /** Convert given model instance to JsonString representation. */
    fun toJson(): String = ModelDefaults.toJson(this)

    /** Json instance used for this model. */
    fun json(): Json = ModelDefaults.json()

    /** The model as a JSON element (as features take their params). */
    @Suppress("UNCHECKED_CAST")
    fun toJsonElement(): JsonElement = json().encodeToJsonElement(modelSerializer(), this as T)

    // the names implementers use for modelSerializer (they override one: each calls the other),
    // for toJson and for json
    fun getSerializer(): KSerializer<T> = modelSerializer
    // (the card ad widget's params override it as a property)
    val modelSerializer: KSerializer<T> get() = modelSerializer()
    /**
     * Every alias here calls toJson or json, so an override of either one changes all of its
     * aliases.
     */
    fun toJsonString(): String = toJson()
    /**
     * The key is the full JSON text, so two models that encode alike get the same key.
     */
    fun getStableKey(): String = toJson()
    fun encode(): String = toJson()
    fun getDescriptor(): Json = json()
    fun defaultDescriptor(): Json = json()
    fun getSchema(): Json = json()
    fun defaultSchema(): Json = json()
    fun module(): Json = json()
    fun serializersModule(): Json = json()
    fun getSerializersModule(): Json = json()
    fun decoder(): Json = json()
    fun getDecoder(): Json = json()
    fun defaultJson(): Json = json()
    fun jsonSerializer(): Json = json()

    /**
     * The bodies of the members above, for implementers that spell them out.
     */
    object ModelDefaults {
        // The unchecked cast holds only when the model really is a T. It uses the model's own
        // json() and modelSerializer(), so implementer overrides are honoured.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> toJson(model: SerializableModel<T>): String =
            model.json().encodeToString(model.modelSerializer(), model as T)

        // Resolved from the graph on every call, not cached.
        @JvmStatic
        fun json(): Json = AppComponent.get().get<Json>()

        // the names implementers use for toJson and json
        @JvmStatic fun <T> toJsonString(model: SerializableModel<T>) = toJson(model)
        @JvmStatic fun <T> getStableKey(model: SerializableModel<T>) = toJson(model)
        @JvmStatic fun <T> encode(model: SerializableModel<T>) = toJson(model)
        @JvmStatic fun getDescriptor() = json()
        @JvmStatic fun defaultDescriptor() = json()
        @JvmStatic fun getSchema() = json()
        @JvmStatic fun defaultSchema() = json()
        @JvmStatic fun module() = json()
        @JvmStatic fun serializersModule() = json()
        @JvmStatic fun getSerializersModule() = json()
        @JvmStatic fun decoder() = json()
        @JvmStatic fun getDecoder() = json()
        @JvmStatic fun defaultJson() = json()
        @JvmStatic fun jsonSerializer() = json()
    }

    /**
     * Describes a model in messages: its JSON.
     */
    object Formatter {
        /**
         * Same text as toJson, with the graph's Json and not any json() override of the model.
         */
        @JvmStatic
        fun format(model: SerializableModel<*>): String = ModelDefaults.toJson(model)
    }

    /** The type Java callers give the companion (they only use it as the tag of their log lines). */
    interface Companion {
        // the value Kotlin callers name in the same place (SerializableModel.Companion.javaClass)
        companion object
    }

    /**
     * Decodes models with the app's Json; a decoding failure is logged and rethrown.
     */
    companion object LogCompanion : Companion {
        /**
         * Exposes the companion to Java as a static field named Companion.
         */
        @JvmField
        val Companion: LogCompanion = this

        /**
         * Both decode overloads use the graph Json, not a model's json() override.
         */
        fun <T> decode(deserializer: DeserializationStrategy<T>, json: JsonElement): T =
            logFailure { ModelDefaults.json().decodeFromJsonElement(deserializer, json) }

        fun <T> decode(deserializer: DeserializationStrategy<T>, text: String): T =
            logFailure { ModelDefaults.json().decodeFromString(deserializer, text) }

        /**
         * serializer<T>() itself throws SerializationException when T has no serializer; that
         * happens before logFailure runs, so it is not logged.
         */
        inline fun <reified T> decode(json: JsonElement): T = decode(serializer<T>(), json)

        inline fun <reified T> decode(text: String): T = decode(serializer<T>(), text)

        // the name the condition parsers use for decode
        inline fun <reified T> parse(json: JsonElement): T = decode(json)

        // the name the detail screens use for decode
        inline fun <reified T> decodingOrFail(text: String): T = decode(text)

        /**
         * Only SerializationException is logged. Any other exception from decoding passes through
         * without a log line.
         */
        private inline fun <T> logFailure(decoding: () -> T): T =
            try {
                decoding()
            } catch (e: SerializationException) {
                AppComponent.get().logger.error("String decoding of ${javaClass} went wrong: ${e.message}")
                // The same exception is rethrown, so callers still see the failure.
                throw e
            }
    }
}
