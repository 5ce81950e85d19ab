/*
 * Applies a content's colours. applyContent reads the config file's text, apply decodes it into a
 * ColorsConfiguration and sets it on colorsProvider, and processContent copies the folder as it
 * is. Subclasses that take the text from elsewhere reuse apply.
 */
package app.recipes

import app.color.ColorsProvider
import app.content.recipe.TryContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.color.ColorsConfiguration
import model.SerializableModel
import java.io.File

/**
 * Content recipe of the colours (RecipeModule binds it as a "recipe"): applying a content gives its
 * colours configuration, the default theme and its overrides by key path, to the colours provider
 * every screen reads its colours from.
 */
open class Recipe(
    val colorsProvider: ColorsProvider,
) : TryContentRecipe {
    /**
     * RecipeOverride builds its asset path from name, so changing this value moves that lookup;
     * for example, "colors" gives colors/config.json.
     */
    override val name: String = "colors"

    override val key: ContentRecipeKey = ContentRecipeKey("Colors", 1)

    override suspend fun applyContent(file: File) {
        apply(file.configFile().readText())
    }

    // The configuration is used as it is: processing copies the folder.
    override suspend fun processContent(file: File, file2: File) {
        file.copyRecursively(file2, overwrite = true)
    }

    protected fun apply(text: String) {
        colorsProvider.setConfiguration(SerializableModel.decode<ColorsConfiguration>(text))
    }
}
