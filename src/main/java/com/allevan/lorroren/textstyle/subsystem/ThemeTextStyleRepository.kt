/*
 * Answers font lookups from the last configuration the text styles recipe assigned. For each call
 * it picks a theme, looks for a node at the override path, falls back to the preset's node in the
 * default set, and decodes that node as a style.
 */
package com.allevan.lorroren.textstyle.subsystem

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import model.SerializableModel

/**
 * The text styles of the content's theme (the text styles recipe gives it the configuration): a
 * style overridden at a path of keys, else the default set's preset.
 */
class ThemeTextStyleRepository : TextStyleRepository {
    @Volatile
    internal var configuration: TextStyleConfiguration? = null

    /**
     * Recomputed on each read: the theme named "default", otherwise the first one the map yields,
     * or null when there are no themes.
     */
    private val theme: TextStyleConfiguration.Theme?
        get() = configuration?.themes?.let { it["default"] ?: it.values.firstOrNull() }

    /**
     * Returns font names in the order the style lists them.
     */
    override fun fonts(path: List<String>, preset: String): List<String> {
        // With no configuration, or no themes, the result is empty.
        val theme = theme ?: return emptyList()
        // A node found at the override path wins; otherwise the default set is encoded back to
        // JSON and walked by the preset split at its dots, so "body.m" becomes [body, m].
        val style = theme.override?.at(path)
            ?: Json.encodeToJsonElement(TextStyleConfiguration.DefaultSet.serializer(), theme.defaultSet).at(preset.split("."))
            ?: return emptyList()
        // Any node that fails to decode as a style gives an empty list, and when that node came
        // from the override, the preset is not tried.
        return runCatching { SerializableModel.ModelDefaults.json().decodeFromJsonElement(TextStyleConfiguration.TextStyle.serializer(), style).fonts.map { it.name } }
            .getOrDefault(emptyList())
    }

    /**
     * Walks one key at a time; a missing key or a node that is not an object gives null for the
     * rest of the path, so [tabBar, selected] reads root["tabBar"]["selected"].
     */
    private fun JsonElement.at(path: List<String>): JsonElement? =
        path.fold<String, JsonElement?>(this) { node, key -> (node as? JsonObject)?.get(key) }
}
