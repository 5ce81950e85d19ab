package app.content.recipe

import com.allevan.core.content.manager.ContentManagerException
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

interface TryContentRecipe : ContentRecipe {
    suspend fun applyContent(file: File)

    suspend fun processContent(file: File, file2: File)

    override suspend fun apply(file: File) {
        // Wrapped so an apply failure is reported as this recipe failing.
        tryToExecute(ApplyContentRecipe(this, file))
    }

    fun File.configFile(): File = File(this, "config.json")

    override suspend fun process(file: File, file2: File) {
        // Wrapped so a process failure is reported as this recipe failing.
        tryToExecute(ProcessContentRecipe(this, file, file2))
    }

    // Any failure of the block is rethrown wrapped together with this recipe
    suspend fun tryToExecute(block: suspend () -> Unit) {
        // Every failure other than a cancellation is wrapped, so callers see a recipe failure
        // tied to this recipe.
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw ContentManagerException.RecipeFailed(e, this)
        }
    }
}
