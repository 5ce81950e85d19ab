/*
 * Keeps the deep link configuration current: applying a content reads its config file and decodes
 * a LinksConfiguration into the state's configuration value, replacing the previous one, and
 * processing copies the folder untouched. Subclasses can feed apply text from elsewhere.
 */
package recipe

import app.content.recipe.TryContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.links.LinksConfiguration
import links.DefaultLinksState
import model.SerializableModel
import java.io.File

/**
 * Content recipe of the links (LinksModule binds it as a "recipe"): applying a content puts its
 * links configuration, the route and feature links deep links name, in the links state the deep
 * link resolver reads.
 */
open class RecipeLinks(
    val state: DefaultLinksState,
) : TryContentRecipe {
    override val name: String = "links"

    /**
     * Key Links, version 1, which the recipe-set helpers match recipes by.
     */
    override val key: ContentRecipeKey = ContentRecipeKey("Links", 1)

    override suspend fun applyContent(file: File) {
        apply(file.configFile().readText())
    }

    // The configuration is used as it is: processing copies the folder.
    override suspend fun processContent(file: File, file2: File) {
        file.copyRecursively(file2, overwrite = true)
    }

    protected fun apply(text: String) {
        state.configuration.value = SerializableModel.decode<LinksConfiguration>(text)
    }
}
