/*
 * Wraps a recipe's applyContent call on one file as a suspend block.
 */
package app.content.recipe

import java.io.File

class ApplyContentRecipe(
    private val recipe: TryContentRecipe,
    private val file: File
) : suspend () -> Unit {

    override suspend fun invoke() {
        recipe.applyContent(file)
    }
}
