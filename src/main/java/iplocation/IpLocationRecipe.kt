/*
 * Decodes the folder's configuration into the holder when content is applied, and copies the
 * folder when content is processed.
 */
package iplocation

import app.content.recipe.TryContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.services.iplocation.IPLocationConfiguration
import model.SerializableModel
import java.io.File

/**
 * Content recipe of the IP location: the "ipLocation" folder's config.json (the endpoint the
 * location is fetched from), set on the holder when a content is applied.
 */
class IpLocationRecipe(
    val holder: IPLocationConfigurationHolder,
) : TryContentRecipe {
    override val name: String = "ipLocation"

    override val key: ContentRecipeKey = ContentRecipeKey("IPLocation", 1)

    override suspend fun applyContent(file: File) {
        // Reads the config file as text and decodes it with the configuration's serializer; a
        // malformed file throws before the assignment, so the holder keeps its previous value.
        holder.store.value = SerializableModel.decode(IPLocationConfiguration.serializer(), file.configFile().readText())
    }

    override suspend fun processContent(file: File, file2: File) {
        // Copies the whole folder tree into the target, replacing files already there.
        file.copyRecursively(file2, overwrite = true)
    }
}
