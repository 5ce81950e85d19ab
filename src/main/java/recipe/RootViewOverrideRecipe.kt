/*
 * Gives the root view recipe a bundled asset as its configuration, leaving decoding, event
 * emission and processing inherited.
 */
package recipe

import android.content.Context
import app.di.bindings.RootViewConfigurationHolder
import java.io.File

/**
 * The root view recipe bound as "recipeOverride": the configuration comes from the app's own
 * assets (`rootView/config.json`) through the Context, in place of the content's file.
 */
class RootViewOverrideRecipe(
    val context: Context,
    holder: RootViewConfigurationHolder,
) : RootViewRecipe(holder) {
    override suspend fun applyContent(file: File) {
        // With name "rootView" this reads rootView/config.json; the file argument is ignored.
        apply(context.assets.open("$name/config.json").bufferedReader().use { it.readText() })
    }
}
