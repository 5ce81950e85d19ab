/*
 * Applying reads the folder's config file as text and passes it to apply, which decodes it and
 * replaces holder.configState. apply is protected so that subclasses can supply the text from
 * another source.
 */
package recipe

import app.content.recipe.TryContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.interests.recipe.InterestsConfiguration
import model.SerializableModel
import java.io.File

/**
 * Content recipe of the interests (InterestsModule binds it as a "recipe"): applying a content
 * puts its interests configuration (`interests/config.json`) in the holder.
 */
open class InterestsRecipe(
    val holder: InterestsConfigurationHolder,
) : TryContentRecipe {
    override val name: String = "interests"

    override val key: ContentRecipeKey = ContentRecipeKey("Interests", 1)

    override suspend fun applyContent(file: File) {
        apply(file.configFile().readText())
    }

    // The configuration is used as it is: processing copies the folder.
    override suspend fun processContent(file: File, file2: File) {
        // With overwrite set to true, files of the same name in file2 are replaced.
        file.copyRecursively(file2, overwrite = true)
    }

    /** Decodes [text] into the holder. */
    protected fun apply(text: String) {
        // If decoding throws, the assignment never runs, and the holder keeps its previous
        // configuration.
        holder.configState.value = SerializableModel.decode<InterestsConfiguration>(text)
    }
}
