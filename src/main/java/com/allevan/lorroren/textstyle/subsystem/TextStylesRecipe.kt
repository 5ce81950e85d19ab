/*
 * Feeds a content's text styles to the theme repository: applyContent decodes the config file and
 * assigns it, and processContent copies the folder as it is.
 */
package com.allevan.lorroren.textstyle.subsystem

import app.content.recipe.TryContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey
import model.SerializableModel
import java.io.File

/**
 * Content recipe of the text styles (RecipeModule binds it as a "recipe"): applying a content gives
 * its text styles configuration to the repository the screens read their text styles from.
 */
class TextStylesRecipe(private val repository: ThemeTextStyleRepository) : TryContentRecipe {
    /**
     * The recipe's name, "textStyles".
     */
    override val name: String = "textStyles"

    /**
     * Identifies the recipe as "TextStyles", version 1.
     */
    override val key: ContentRecipeKey = ContentRecipeKey("TextStyles", 1)

    override suspend fun applyContent(file: File) {
        // The assignment happens only after decoding succeeds; because the field is volatile, font
        // lookups on other threads see the new configuration once it is set.
        repository.configuration = SerializableModel.decode<TextStyleConfiguration>(file.configFile().readText())
    }

    // The configuration is used as it is: processing copies the folder.
    override suspend fun processContent(file: File, file2: File) {
        // overwrite = true replaces files already at the destination.
        file.copyRecursively(file2, overwrite = true)
    }
}
