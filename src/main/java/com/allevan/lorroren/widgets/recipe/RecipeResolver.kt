/*
 * Content recipe that, when a content is applied, reads that content's widget collection config
 * file and decodes it into a WidgetCollectionConfiguration. It then publishes the result through
 * the holder's configState. Processing a content copies its folder unchanged. RecipeOverride
 * reuses apply with a different source for the text.
 */
package com.allevan.lorroren.widgets.recipe

import app.content.recipe.TryContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.WidgetCollectionConfigurationHolder
import model.SerializableModel
import java.io.File

/**
 * Content recipe of the widget collections (WidgetCollectionModule binds it as a "recipe"):
 * applying a content puts its widget collection configuration (`widgetCollection/config.json`)
 * in the holder, where the collection lookup reads the instances.
 */
open class RecipeResolver(
    val holder: WidgetCollectionConfigurationHolder,
) : TryContentRecipe {
    override val name: String = "widgetCollection"

    override val key: ContentRecipeKey = ContentRecipeKey("WidgetCollection", 1)

    override suspend fun applyContent(file: File) {
        // A read or decode failure propagates out of applyContent before anything is assigned, so
        // the holder keeps its previous configuration.
        apply(file.configFile().readText())
    }

    // The configuration is used as it is: processing copies the folder.
    override suspend fun processContent(file: File, file2: File) {
        // With overwrite set, files already in the destination are replaced instead of making the
        // copy fail.
        file.copyRecursively(file2, overwrite = true)
    }

    /** Decodes [text] into the holder. */
    protected fun apply(text: String) {
        // Decoding completes before the assignment, so configState only ever receives a fully
        // decoded configuration.
        holder.configState.value = SerializableModel.decode<WidgetCollectionConfiguration>(text)
    }
}
