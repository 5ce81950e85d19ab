/*
 * Implements both recipe steps. processContent mirrors file into file2, and applyContent gives the
 * repository the path of the folder it is handed. The subclass reuses name as its asset folder.
 */
package recipe

import app.content.recipe.TryContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.editorial.repository.EditorialPageRepository
import java.io.File

/**
 * Content recipe of the editorial pages: the HTML files of a content's "editorialPage" folder.
 * Applying a content points the repository at its folder, so the pages resolve to its files.
 */
open class EditorialPageRecipe(
    val repository: EditorialPageRepository,
) : TryContentRecipe {
    override val name: String = "editorialPage"

    override val key: ContentRecipeKey = ContentRecipeKey("EditorialPage", 1)

    override suspend fun applyContent(file: File) {
        repository.setDirectory(file.path)
    }

    // The pages are used as they are: processing copies the folder.
    override suspend fun processContent(file: File, file2: File) {
        // With overwrite set to true, files with the same name in file2 are replaced, and files
        // missing from the source are left in place.
        file.copyRecursively(file2, overwrite = true)
    }
}
