/*
 * Loads the onboarding pages from a content into the shared holder: applyContent decodes and sets
 * the configuration, reset clears it, and processContent copies the folder unchanged. Readers see
 * whatever the holder's value was last set to.
 */
package com.allevan.lorroren.onboarding.recipe

import app.cache.EmptyConfiguration
import app.content.recipe.TryContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey
import model.SerializableModel
import recipe.Resettable
import java.io.File

/**
 * Content recipe of the app onboarding: the "onboarding" folder's config.json (the pages the app
 * shows first), set on the onboarding state (EmptyConfiguration) the session root reads. A
 * content without the recipe (another project's) resets it: no onboarding pages.
 */
class OnboardingRecipe(
    val holder: EmptyConfiguration,
) : TryContentRecipe, Resettable {
    /**
     * The recipe's name, which matches the content folder named in the class doc.
     */
    override val name: String = "onboarding"

    /**
     * Identifies this recipe as "Onboarding", version 1.
     */
    override val key: ContentRecipeKey = ContentRecipeKey("Onboarding", 1)

    /**
     * The value is replaced only after decoding succeeds, so if decoding throws, the previous
     * configuration stays in place.
     */
    override suspend fun applyContent(file: File) {
        holder.configuration.value = SerializableModel.decode(OnboardingConfiguration.serializer(), file.configFile().readText())
    }

    override fun reset() {
        // null leaves the holder with no onboarding pages.
        holder.configuration.value = null
    }

    // The configuration is used as it is: processing copies the folder.
    override suspend fun processContent(file: File, file2: File) {
        // overwrite = true replaces any files already at the destination.
        file.copyRecursively(file2, overwrite = true)
    }
}
