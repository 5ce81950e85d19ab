/*
 * A content recipe for services. Applying content decodes its configuration file into a
 * ServicesConfiguration and publishes it through the shared holder's store, and processing copies
 * the content folder unchanged.
 */
package app.services.startup

import app.content.recipe.TryContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.services.manager.ServicesConfiguration
import model.SerializableModel
import java.io.File

/**
 * Content recipe of the services configuration (ServicesModule binds it as a "recipe"): applying a
 * content puts its configuration in the holder that the services startup follows.
 */
class ServiceManager(
    private val holder: ServicesConfigurationHolder,
) : TryContentRecipe {
    override val name: String = "services"

    override val key: ContentRecipeKey = ContentRecipeKey("Services", 1)

    override suspend fun applyContent(file: File) {
        // The file is decoded in full before the store is assigned, so a decode failure propagates
        // and leaves the previous value in place.
        holder.store.value = SerializableModel.decode<ServicesConfiguration>(file.configFile().readText())
    }

    // The configuration is used as it is: processing copies the folder.
    override suspend fun processContent(file: File, file2: File) {
        // With overwrite set, files already in the target are replaced, so processing into the
        // same folder again succeeds.
        file.copyRecursively(file2, overwrite = true)
    }
}
