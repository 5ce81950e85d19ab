/*
 * Widget collection recipe that decodes the configuration from the app's packaged assets through
 * the inherited apply, ignoring the content file it is given.
 */
package com.allevan.lorroren.widgets.recipe

import android.content.Context
import com.allevan.lorroren.widgets.WidgetCollectionConfigurationHolder
import java.io.File

/**
 * The widget collection recipe bound as "recipeOverride": the configuration comes from the app's
 * own assets (`widgetCollection/config.json`) through the Context, in place of the content's file.
 */
class RecipeOverride(
    val context: Context,
    holder: WidgetCollectionConfigurationHolder,
) : RecipeResolver(holder) {
    override suspend fun applyContent(file: File) {
        // The asset path is built from the inherited name, so it follows that name; use closes the
        // reader even when reading throws.
        apply(context.assets.open("$name/config.json").bufferedReader().use { it.readText() })
    }
}
