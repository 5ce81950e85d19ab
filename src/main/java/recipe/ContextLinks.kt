/*
 * Ignores the file that applyContent receives. It reads the asset configuration as one string,
 * closes the reader, and hands the text to the inherited apply.
 */
package recipe

import android.content.Context
import links.DefaultLinksState
import java.io.File

/**
 * The links recipe bound as "recipeOverride": the configuration comes from the app's own assets
 * (`links/config.json`) through the Context, in place of the content's file.
 */
class ContextLinks(
    val context: Context,
    state: DefaultLinksState,
) : RecipeLinks(state) {
    override suspend fun applyContent(file: File) {
        apply(context.assets.open("$name/config.json").bufferedReader().use { it.readText() })
    }
}
