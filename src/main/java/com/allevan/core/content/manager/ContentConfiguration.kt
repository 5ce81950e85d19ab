/*
 * Builds the recipe list from RecipeRegistry entries followed by the entries in a directory's
 * config.json.
 */
package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeInfo
import kotlinx.serialization.Serializable
import java.io.File
import model.SerializableModel.ModelDefaults

@Serializable
class ContentConfiguration(val recipes: List<Recipe>) {

    companion object {
        fun load(store: File): ContentConfiguration {
            val config = File(store, "config.json")
            // readText throws if config.json is missing, so load has no fallback for an absent
            // file.
            val loadedRecipes = ModelDefaults.json().decodeFromString(ContentConfiguration.serializer(), config.readText()).recipes
            val allRecipes = (RecipeRegistry.recipes as List<Recipe>).map { Recipe(it.key, it.enabled) }

            // The registry entries come first, then the loaded ones, with no merging. A key can
            // therefore appear twice.
            return ContentConfiguration(allRecipes + loadedRecipes)
        }
    }

    @Serializable
    data class Recipe(val key: ContentRecipeInfo, val enabled: Boolean)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentConfiguration) return false

        /**
         * List equality, so the order and any duplicates both count.
         */
        if (recipes != other.recipes) return false

        return true
    }

    override fun hashCode(): Int {
        return recipes.hashCode()
    }

    override fun toString(): String {
        return "ContentConfiguration(recipes=$recipes)"
    }
}
