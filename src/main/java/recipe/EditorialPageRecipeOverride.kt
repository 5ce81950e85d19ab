/*
 * On every apply, creates the destination folder if it is missing and rewrites each listed asset
 * file. It then points the repository at that folder.
 */
package recipe

import android.content.Context
import com.allevan.lorroren.editorial.repository.EditorialPageRepository
import java.io.File

/**
 * The editorial page recipe bound as "recipeOverride": the pages come from the app's own assets
 * (the `editorialPage` folder), copied into the app's files, in place of the content's folder.
 */
class EditorialPageRecipeOverride(
    val context: Context,
    repository: EditorialPageRepository,
) : EditorialPageRecipe(repository) {
    override suspend fun applyContent(file: File) {
        val directory = File(context.filesDir, name)
        directory.mkdirs()
        // orEmpty turns a null listing into no copies, which leaves an empty directory for the
        // repository.
        context.assets.list(name).orEmpty().forEach { page ->
            context.assets.open("$name/$page").use { input -> File(directory, page).outputStream().use { input.copyTo(it) } }
        }
        repository.setDirectory(directory.path)
    }
}
