/*
 * Loads the location configuration when a content is applied: the content's config file is read,
 * decoded with LocationConfiguration's serializer and stored in the holder's store, and processing
 * copies the folder untouched. Subclasses can reuse apply with text from another source.
 */
package recipe

import app.content.recipe.TryContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.location.recipe.LocationConfiguration
import locationconfig.LocationConfigurationHolder
import model.SerializableModel
import java.io.File

/**
 * Content recipe of the locations: the "location" folder's config.json (the regions), set on the
 * holder when a content is applied.
 */
open class LocationRecipe(
    val holder: LocationConfigurationHolder,
) : TryContentRecipe {
    override val name: String = "location"

    /**
     * Key Location, version 1, which the recipe-set helpers match recipes by.
     */
    override val key: ContentRecipeKey = ContentRecipeKey("Location", 1)

    override suspend fun applyContent(file: File) {
        apply(file.configFile().readText())
    }

    /** Decodes the configuration text and hands it to the holder. */
    protected fun apply(text: String) {
        holder.store.value = SerializableModel.decode(LocationConfiguration.serializer(), text)
    }

    override suspend fun processContent(file: File, file2: File) {
        // Copies file into file2 as it is, replacing files already there.
        file.copyRecursively(file2, overwrite = true)
    }
}
