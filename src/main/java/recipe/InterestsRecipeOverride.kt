/*
 * Makes the interests recipe read its configuration from bundled assets, keeping all other
 * inherited recipe behaviour.
 */
package recipe

import android.content.Context
import java.io.File

/**
 * The interests recipe bound as "recipeOverride": the configuration comes from the app's own
 * assets (`interests/config.json`) through the Context, in place of the content's file.
 */
class InterestsRecipeOverride(
    val context: Context,
    holder: InterestsConfigurationHolder,
) : InterestsRecipe(holder) {
    override suspend fun applyContent(file: File) {
        // The content file is ignored; a missing asset makes assets.open throw, so nothing reaches
        // apply.
        apply(context.assets.open("$name/config.json").bufferedReader().use { it.readText() })
    }
}
