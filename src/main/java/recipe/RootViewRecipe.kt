/*
 * Applies a content's root view configuration in two steps, stored then announced: the config text
 * is decoded, written to the holder and emitted on the holder's events, so event collectors and
 * later readers of the holder agree. Processing copies the folder unchanged.
 */
package recipe

import app.content.recipe.TryContentRecipe
import app.di.bindings.RootViewConfigurationHolder
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.rootview.RootViewConfiguration
import model.SerializableModel
import java.io.File

/**
 * Content recipe of the root view (RootViewModule binds it as a "recipe"): applying a content puts
 * its root view configuration, the feature the app opens with, in the holder and emits it as the
 * holder's event, which the session manager follows.
 */
open class RootViewRecipe(
    val holder: RootViewConfigurationHolder,
) : TryContentRecipe {
    override val name: String = "rootView"

    override val key: ContentRecipeKey = ContentRecipeKey("RootView", 1)

    override suspend fun applyContent(file: File) {
        apply(file.configFile().readText())
    }

    // The configuration is used as it is: processing copies the folder.
    override suspend fun processContent(file: File, file2: File) {
        file.copyRecursively(file2, overwrite = true)
    }

    /** Decodes [text] into the holder, then emits it to the holder's event flow. */
    protected suspend fun apply(text: String) {
        val configuration = SerializableModel.decode<RootViewConfiguration>(text)
        // Set before the emit, so a collector that reads holder.configuration when the event
        // arrives already sees the new value.
        holder.configuration = configuration
        holder.events.emit(configuration)
    }
}
