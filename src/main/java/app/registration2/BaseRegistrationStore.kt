/*
 * Applies a content's registration settings. applyContent hands the content's config file to
 * storeFile, which decodes a RegistrationConfiguration and publishes it through
 * configurationHolder.store, and processContent copies the folder untouched. storeFile is open, so
 * subclasses can change where the configuration is read from without touching applyContent.
 */
package app.registration2

import app.content.recipe.TryContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import model.SerializableModel
import java.io.File

/**
 * The "recipe" store of the Pelvalia registration: the content recipe that reads the content's
 * registration configuration file (`registration/config.json`) and keeps it in the holder, where
 * the registration's users read it back.
 */
open class BaseRegistrationStore(
    @JvmField val configurationHolder: RegistrationConfigurationHolder,
) : TryContentRecipe {
    /** Name of the registration's files (the bundled asset is looked up under it). */
    @JvmField
    val storePath: String = "registration"

    /**
     * Decodes the configuration in [file] with the app's Json (a decoding failure is logged and
     * rethrown) and stores it in the holder.
     */
    open suspend fun storeFile(file: File) {
        // Decoding finishes before the assignment, so a failed decode leaves the held value as it
        // was.
        configurationHolder.store.value =
            SerializableModel.decode(RegistrationConfiguration.serializer(), file.readText())
    }

    /**
     * name follows storePath, so the two always change together.
     */
    override val name: String
        get() = storePath

    override val key: ContentRecipeKey = ContentRecipeKey("Registration", 1)

    override suspend fun applyContent(file: File) {
        storeFile(file.configFile())
    }

    // The configuration is used as it is: processing copies the folder.
    override suspend fun processContent(file: File, file2: File) {
        // overwrite = true replaces files already present in file2.
        file.copyRecursively(file2, overwrite = true)
    }
}
