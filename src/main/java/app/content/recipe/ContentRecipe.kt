/*
 * Declares a content pipeline step identified by name and key, with suspending apply and process
 * over content folders. BaseContentRecipe and BaseRecipe implement it from Java with explicit
 * continuations.
 */
package app.content.recipe

import com.allevan.core.content.recipe.ContentRecipeKey
import java.io.File

/**
 * A step of the content pipeline: the recipe named key reads its part of a content's files.
 */
interface ContentRecipe {
    val name: String

    val key: ContentRecipeKey

    /** Applies the recipe's files of the content in [file]. */
    suspend fun apply(file: File)

    /** Prepares the recipe's files of [file] into [file2]. */
    suspend fun process(file: File, file2: File)
}
