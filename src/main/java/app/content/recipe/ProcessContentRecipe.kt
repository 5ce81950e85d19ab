/*
 * Wraps a recipe's processContent call on two files, in constructor order, as a suspend block.
 */
package app.content.recipe

import java.io.File

class ProcessContentRecipe(
    private val recipe: TryContentRecipe,
    private val file: File,
    private val file2: File
) : suspend () -> Unit {

    override suspend fun invoke() {
        recipe.processContent(file, file2)
    }
}
