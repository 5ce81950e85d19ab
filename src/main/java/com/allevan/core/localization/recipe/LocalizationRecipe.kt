/*
 * Loads the app's translated texts as a content recipe: processing copies the archive's
 * localization folder unchanged, and applying reads its configuration and hands it, with the
 * folder, to the shared Localizer.
 */
package com.allevan.core.localization.recipe

import app.content.recipe.TryContentRecipe
import app.localization.Localizer
import com.allevan.core.content.recipe.ContentRecipeKey
import model.SerializableModel
import java.io.File

/**
 * Content recipe of the app's texts (LocalizationModule binds it as a "recipe"): the
 * "localization" folder's config.json names the locales and the fallback one, and applying a
 * content loads each locale's "<locale>.json" of the folder into the localizer.
 */
open class LocalizationRecipe(
    val localizer: Localizer,
) : TryContentRecipe {
    override val name: String = "localization"

    override val key: ContentRecipeKey = ContentRecipeKey("Localization", 1)

    override suspend fun applyContent(file: File) {
        val configuration = SerializableModel.decode<LocalizationConfiguration>(file.configFile().readText())
        // The fallback locale is set before the locale files are loaded.
        localizer.setFallbackLocale(configuration.defaultLocale)
        localizer.loadContent(configuration, file)
    }

    // The texts are used as they are: processing copies the folder.
    override suspend fun processContent(file: File, file2: File) {
        file.copyRecursively(file2, overwrite = true)
    }
}
