package recipeutils

import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey

/**
 * The registered recipes whose keys are among [keys], in registration order.
 */
fun Set<ContentRecipe>.resolve(keys: Set<ContentRecipeKey>): Set<ContentRecipe> =
    filterTo(linkedSetOf()) { it.key in keys }

/**
 * The registered recipes that a content's archive opened, found by their name and version.
 */
fun Set<ContentRecipe>.resolveOpened(opened: Set<ContentRecipeInfo>): Set<ContentRecipe> =
    filterTo(linkedSetOf()) { it.key.info in opened }

/**
 * The keys of the registered recipes.
 */
fun Set<ContentRecipe>.toRecipeSet(): Set<ContentRecipeKey> =
    mapTo(linkedSetOf()) { it.key }
