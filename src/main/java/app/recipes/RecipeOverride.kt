/*
 * A colours recipe that ignores the content's file and instead decodes the configuration bundled
 * in the app's assets, through the inherited apply.
 */
package app.recipes

import android.content.Context
import app.color.ColorsProvider
import java.io.File

/**
 * The colours recipe bound as "recipeOverride": the configuration comes from the app's own assets
 * (`colors/config.json`) through the Context, in place of the content's file.
 */
class RecipeOverride(
    val context: Context,
    colorsProvider: ColorsProvider,
) : Recipe(colorsProvider) {
    override suspend fun applyContent(file: File) {
        // use closes the reader even if reading throws.
        apply(context.assets.open("$name/config.json").bufferedReader().use { it.readText() })
    }
}
