/*
 * Gives the location recipe a bundled asset as its configuration source, leaving decoding and
 * processing inherited.
 */
package recipe

import android.content.Context
import locationconfig.LocationConfigurationHolder
import java.io.File

/**
 * The location recipe bound as "recipeOverride": the configuration comes from the app's own
 * assets (`location/config.json`) through the Context, in place of the content's file.
 */
class LocationRecipeOverride(
    val context: Context,
    holder: LocationConfigurationHolder,
) : LocationRecipe(holder) {
    override suspend fun applyContent(file: File) {
        // With name "location" this reads location/config.json; the file argument is ignored.
        apply(context.assets.open("$name/config.json").bufferedReader().use { it.readText() })
    }
}
